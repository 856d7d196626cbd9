/*
 * Encodes a PaymentResult as a JSON string with the default kotlinx.serialization Json settings.
 */
package com.peldalio.sdk.android

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object PeldaLioUtils {
    fun convertToJson(paymentResult: PaymentResult): String {
        return Json.encodeToString(paymentResult)
    }
}
