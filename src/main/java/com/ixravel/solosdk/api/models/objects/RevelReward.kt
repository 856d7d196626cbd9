/*
 * Holds one reward record as a type, an id and optional attributes, which Gson fills from the
 * matching keys.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RevelReward(
    @Expose
    @SerializedName("type")
    val type: String = "",

    @Expose
    @SerializedName("id")
    val id: String = "",

    @Expose
    @SerializedName("attributes")
    val attributes: RevelRewardsAttribute? = null
)
