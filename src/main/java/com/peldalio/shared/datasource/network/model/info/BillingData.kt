/*
 * Holds billing contact and address details for kotlinx.serialization, mapping snake_case keys
 * onto the name, phone and postal code properties.
 */
package com.peldalio.shared.datasource.network.model.info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload with missing keys still decodes.
 */
@Serializable
public data class BillingData(
    val country: String? = null,
    val city: String? = null,
    val street: String? = null,

    @SerialName("last_name") val lastName: String? = null,
    @SerialName("phone_number") val phoneNumber: String? = null,
    val state: String? = null,
    val floor: String? = null,
    @SerialName("postal_code") val postalCode: String? = null,
    @SerialName("first_name") val firstName: String? = null,
    val email: String? = null,
    val apartment: String? = null,
    val building: String? = null
)
