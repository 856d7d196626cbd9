/*
 * Transaction read by Gson: id, status, a Double amount, and its currency from the amount_currency
 * key.
 */
package com.ixravel.solosdk.api.models.kotlin

import com.google.gson.annotations.SerializedName

data class PeldaLioTransaction (
    @SerializedName("id") val id: String,
    @SerializedName("status") val status: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("amount_currency") val amountCurrency: String,
)
