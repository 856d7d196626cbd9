package com.peldalio.shared.datasource.services

import com.peldalio.shared.datasource.network.model.info.PaymentInformation

/**
 * Reads the payment information of one payment intent from the payment server.
 */
interface PaymentService {
    suspend fun getPaymentInformation(intentId: String): PaymentInformation
}
