/*
 * Payment transaction record for kotlinx.serialization, with a nested PaymentMethod and billing
 * data.
 */
package com.peldalio.shared.datasource.network.model

import kotlinx.serialization.Serializable

/**
 * No field has a default, so every key must be present when decoding, though its value may be
 * null.
 */
@Serializable
data class PaymentTransaction(
    val id: String?,
    val date: String?,
    val status: String?,
    val paymentMethod: PaymentMethod?,
    val billingData: TransactionBillingData?,
    val customFields: String?,
    val customFormAnswers: String?
)
