package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName

/**
 * A data model class which represents the redemption QR data
 * @property customerName refers to the customer name
 * @property customerMobileNumber refers to the customer's phone number.
 * @property mobileCountryCode a country calling code prefix for the phone number
 * @property rewardCode refers to the reward code
 */
data class QrData(
    @SerializedName("customer_name") var customerName: String?=null,
    @SerializedName("customer_mobile_number") var customerMobileNumber: String?=null,
    @SerializedName("mobile_country_code") var mobileCountryCode: Int?=null,
    @SerializedName("reward_code") var rewardCode: String?=null
)
