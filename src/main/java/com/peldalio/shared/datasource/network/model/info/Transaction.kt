/*
 * Holds one transaction record decoded from JSON by kotlinx.serialization, with snake_case payload
 * keys mapped to camelCase properties.
 */
package com.peldalio.shared.datasource.network.model.info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every property is nullable and defaults to null, so a missing key decodes as null instead of
 * failing; custom fields and form answers stay as untyped JsonObject trees.
 */
@Serializable
data class Transaction(
    @SerialName("billing_data")
    val billingData: BillingData? = null,
    val amount: Double? = null,
    @SerialName("external_action_message")
    val externalActionMessage: List<String>? = null,
    val created: String? = null,
    @SerialName("amount_currency")
    val amountCurrency: String? = null,
    val id: String? = null,
    @SerialName("payment_method_name")
    val paymentMethodName: String? = null,
    val status: String? = null,
    @SerialName("custom_fields")
    val customFields: JsonObject? = null,
    @SerialName("custom_form_answers")
    val customFormAnswers: JsonObject? = null
)
