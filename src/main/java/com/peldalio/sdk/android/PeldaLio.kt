/*
 * Public entry point that passes a payment intent id on to the caller's launcher.
 */
package com.peldalio.sdk.android

import androidx.activity.result.ActivityResultLauncher

object PeldaLio {
    fun start(paymentIntentId: String, launcher: ActivityResultLauncher<String>) {
        PaymentActivity.start(paymentIntentId, launcher)
    }
}
