/*
 * Represents the user's login choice; Gson uses the serialized names, while get turns raw strings
 * into an entry with a fallback.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmStatic

/**
 * An enumeration to represent user's login selection.
 */
enum class LoginOption {
    @SerializedName("mobile-number")
    MOBILE_NUMBER,
    @SerializedName("email-address")
    EMAIL;

    companion object {
        @JvmStatic
        operator fun get(value: String): LoginOption {
            // Both "email" and "email-address" give EMAIL; any other text, such as "phone", falls
            // back to MOBILE_NUMBER.
            return when (value) {
                "mobile-number" -> MOBILE_NUMBER
                "email", "email-address" -> EMAIL
                else -> MOBILE_NUMBER
            }
        }
    }
}
