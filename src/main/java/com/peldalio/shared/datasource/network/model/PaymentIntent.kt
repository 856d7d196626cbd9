/*
 * Holds a payment intent for kotlinx.serialization; every field is nullable, so any of them may
 * hold null after decoding.
 */
package com.peldalio.shared.datasource.network.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentIntent(
    val id: String?,
    val amount: Double?,
    val amountValue: String?,
    val currency: String?,
    val isLive: Boolean?,
    val selectedMethod: String?
)
