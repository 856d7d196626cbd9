/*
 * Holds a decoded status: a missing code becomes 0, and a missing message becomes null.
 */
package com.peldalio.shared.datasource.network.model.info

import kotlinx.serialization.Serializable

@Serializable
data class Status(
    val code: Int? = 0,
    val message: String? = null,
)
