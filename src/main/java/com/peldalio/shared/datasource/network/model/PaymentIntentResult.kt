/*
 * Pairs a payment intent with a transaction for serialization; either one may be null.
 */
package com.peldalio.shared.datasource.network.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentIntentResult(
    val intent: PaymentIntent?,
    val transaction: PaymentTransaction?
)
