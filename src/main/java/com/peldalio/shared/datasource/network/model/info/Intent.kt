/*
 * Models a payment intent payload for kotlinx.serialization, mapping snake_case JSON keys to
 * camelCase properties through @SerialName.
 */
package com.peldalio.shared.datasource.network.model.info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Intent(
    @SerialName("payment_methods")
    val paymentMethods: List<PaymentMethodsItem>? = null,
    val amount: String? = null,
    @SerialName("hide_header")
    val hideHeader: Boolean? = null,
    @SerialName("amount_currency")
    val amountCurrency: String? = null,
    @SerialName("is_live")
    val isLive: Boolean? = null,
    @SerialName("hide_amount_sidebar")
    val hideAmountSidebar: Boolean? = null,
    val id: String? = null,
    @SerialName("form_only")
    val formOnly: Boolean? = null,
    val secret: String? = null,
    val status: String? = null,
    @SerialName("show_steps")
    val showSteps: Boolean? = null
)
