/*
 * Holds a transaction's billing name, contact details and postal address as twelve nullable
 * strings, converted to and from JSON by kotlinx.serialization.
 */
package com.peldalio.shared.datasource.network.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so each key must appear in decoded JSON, though its value may be
 * null.
 */
@Serializable
data class TransactionBillingData(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumber: String?,
    val apartment: String?,
    val floor: String?,
    val building: String?,
    val street: String?,
    val city: String?,
    val state: String?,
    val country: String?,
    val postalCode: String?
)
