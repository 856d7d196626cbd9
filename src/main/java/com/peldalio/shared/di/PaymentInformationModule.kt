/*
 * Lazily builds one GetPaymentInformationUseCase per module, backed by the network module's
 * payment service.
 */
package com.peldalio.shared.di

import com.peldalio.shared.interacators.payment.GetPaymentInformationUseCase

class PaymentInformationModule(val networkModule: NetworkModule) {
    val paymentInformation by lazy {
        GetPaymentInformationUseCase(paymentService = networkModule.paymentService)
    }
}
