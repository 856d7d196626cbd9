/*
 * Gson writes this amount and order id under the keys amount and order-id.
 */
package com.ixravel.solosdk.api.models.kotlin

import com.google.gson.annotations.SerializedName

data class PeldaLioRequestIntent (
    @SerializedName("amount") val amount: Double,
    @SerializedName("order-id") val orderId: String
)
