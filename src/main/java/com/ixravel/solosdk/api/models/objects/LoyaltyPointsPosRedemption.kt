package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A data model class that represents the Point Of Sale redemption
 * @property points refers to the total points
 * @property value refers to the value of the redemption
 * @property code refers to the code of the redemption
 * @property expiresAt if records has an expiration date, it will be provided here.
 * @property qrData refers to an instance of QR code map which contains the data generated.
 * @see QrData
 */
data class LoyaltyPointsPosRedemption(
    @Expose
    @SerializedName("points")
    val points: Int = 0,

    @Expose
    @SerializedName("value")
    val value: Double = 0.0,

    @Expose
    @SerializedName("code")
    val code: Int = 0,

    @Expose
    @SerializedName("expires-at")
    val expiresAt: String ="",

    @Expose
    @SerializedName("qr-data")
    val qrData: QrData? = null
)
