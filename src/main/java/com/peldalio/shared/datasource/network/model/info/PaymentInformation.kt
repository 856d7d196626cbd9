/*
 * Serializable payment response with optional data, a count defaulting to 0, and status.
 */
package com.peldalio.shared.datasource.network.model.info

import kotlinx.serialization.Serializable

@Serializable
data class PaymentInformation(
    val data: Data?,
    val count: Int? = 0,
    val status: Status? = null
)
