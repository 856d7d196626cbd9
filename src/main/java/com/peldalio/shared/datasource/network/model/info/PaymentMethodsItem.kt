/*
 * Holds one payment method entry decoded from JSON, mapping its snake_case keys to camelCase
 * properties.
 */
package com.peldalio.shared.datasource.network.model.info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any key missing from the JSON decodes to null.
 */
@Serializable
data class PaymentMethodsItem(
    @SerialName("checkout_icons") val checkoutIcons: List<String>? = null,
    @SerialName("payment_method_name") val paymentMethodName: String? = null,
    @SerialName("payment_method") val paymentMethod: String? = null
)
