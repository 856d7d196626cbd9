/*
 * Starts PaymentActivity with a payment intent id and turns the activity's result into a
 * PaymentStatus, or null if none is returned.
 */
package com.peldalio.sdk.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class PaymentResultContract : ActivityResultContract<String, PaymentStatus?>() {

    override fun createIntent(context: Context, paymentId: String): Intent {
        return Intent(context, PaymentActivity::class.java).apply {
            putExtra("PAYMENT_INTENT_ID", paymentId)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PaymentStatus? {
        val result = intent?.getParcelableExtra<PaymentStatus>("RESULT")
        // A non-OK result code gives null even when RESULT is present. RESULT_OK without the extra
        // also gives null.
        return if (resultCode == Activity.RESULT_OK && result != null) {
            result
        } else {
            null
        }
    }
}
