/*
 * Runs the payment screen. It reads the payment id from the launch extras and loads the payment
 * page into the payment view. The view reports status changes to the view model, and the status
 * LiveData then finishes the activity with a result. A second LiveData shows or hides the progress
 * indicator.
 */
package com.peldalio.sdk.android

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.progressindicator.CircularProgressIndicator

class PaymentActivity : AppCompatActivity() {

    private lateinit var viewModel: PaymentViewModel

    private lateinit var paymentView: PaymentView

    private lateinit var progress: CircularProgressIndicator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)

        // NewInstanceFactory calls the no-argument constructor, so PaymentViewModel needs one.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[PaymentViewModel::class.java]

        paymentView = findViewById(R.id.payment_view)
        progress = findViewById(R.id.progress_bar)

        val paymentId = intent.extras?.getString(PAYMENT_ID)
        // A missing extra or an empty id stops creation here, before any payment loads.
        if (paymentId.isNullOrEmpty()) {
            throw IllegalArgumentException("Payment Intent Id is required to start the payment flow")
        }
        viewModel.setPaymentId(paymentId)

        val embedUrl = viewModel.environment.getEmbedUrl()
        setupPaymentView(embedUrl, paymentId)

        setupDataObservers()
    }

    override fun onBackPressed() {
        // Back does not call the superclass; it finishes with a Cancelled status instead.
        this.setResult(PaymentStatus.Cancelled)
    }

    private fun setResult(status: PaymentStatus) {
        val intent = Intent()
        intent.putExtra(RESULT, status)
        // RESULT_OK is sent for every status, Cancelled included, so callers must read the RESULT
        // extra to learn the outcome.
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun setupPaymentView(embedUrl: String, paymentId: String) {
        paymentView.loadPayment(
            embedUrl = embedUrl,
            paymentId = paymentId,
            listener = { viewModel.onPaymentStatusChanged(it) }
        )
    }

    private fun setupDataObservers() {
        viewModel.paymentStatus.observe(this) { status ->
            setResult(status)
        }
        viewModel.loadingState.observe(this) { displayLoading ->
            progress.visibility = if (displayLoading) View.VISIBLE else View.GONE
        }
    }

    companion object {
        const val PAYMENT_ID = "PAYMENT_INTENT_ID"
        const val RESULT = "RESULT"

        fun start(paymentId: String, launcher: ActivityResultLauncher<String>) {
            // Only hands the id to the launcher; the launcher's contract decides what opens.
            launcher.launch(paymentId)
        }
    }
}
