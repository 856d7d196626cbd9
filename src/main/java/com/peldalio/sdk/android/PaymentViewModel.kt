/*
 * Turns URL changes from the payment page into a payment status. onPaymentStatusChanged reads the
 * status query parameter. Once setPaymentId has stored an id, a payment-information request runs
 * in viewModelScope. Its loading flag and mapped result are published through the loadingState and
 * paymentStatus LiveData.
 */
package com.peldalio.sdk.android

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peldalio.shared.di.NetworkModule
import com.peldalio.shared.di.PaymentInformationModule
import com.peldalio.shared.util.Environment

class PaymentViewModel : ViewModel() {

    val environment = Environment.Production

    private val networkModule by lazy {
        NetworkModule(environment, false)
    }
    private val paymentModule by lazy { PaymentInformationModule(networkModule) }

    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> get() = _loadingState

    private var paymentId: String? = null

    private val _paymentStatus = MutableLiveData<PaymentStatus>()

    private fun getPaymentStatus(status: String) {
        // Calls made before setPaymentId are dropped without a request.
        if (paymentId != null) {
            paymentModule.paymentInformation.execute(paymentId!!, status).collectCommon(
                viewModelScope,
                { state ->
                    _loadingState.value = state.isLoading
                    // Only emissions that carry data update the status, so loading-only emissions
                    // leave the last status in place.
                    state.data?.let {
                        _paymentStatus.value = it.toPaymentStatus()
                    }
                }
            )
        }
    }

    val paymentStatus: LiveData<PaymentStatus> get() = _paymentStatus

    fun onPaymentStatusChanged(url: String?) {
        if (url != null) {
            val uri = Uri.parse(url)
            // For a URL ending in "?status=done" this is "done". A missing or empty parameter
            // starts no request.
            val status = uri.getQueryParameter("status")
            if (!status.isNullOrEmpty()) {
                getPaymentStatus(status)
            }
        }
    }

    fun setPaymentId(id: String) {
        this.paymentId = id
    }

}
