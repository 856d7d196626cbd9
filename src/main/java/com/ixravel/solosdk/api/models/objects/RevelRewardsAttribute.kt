/*
 * Reward attributes: creation and update times kept as raw strings, plus points earned from
 * purchases, defaulting to zero.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName

data class RevelRewardsAttribute(
    @SerializedName("created-at") val createdAt: String? = null,
    @SerializedName("updated-at") val updatedAt: String? = null,
    @SerializedName("points-by-purchases") val pointsByPurchase: Double? = 0.0
)
