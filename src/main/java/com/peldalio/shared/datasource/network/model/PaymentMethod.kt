/*
 * Payment method decoded by kotlinx.serialization; each field defaults to null, so a missing key
 * still decodes.
 */
package com.peldalio.shared.datasource.network.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethod(
    val checkoutIcons: List<String>? = null,
    val paymentMethodName: String? = null,
    val paymentMethod: String? = null,
)
