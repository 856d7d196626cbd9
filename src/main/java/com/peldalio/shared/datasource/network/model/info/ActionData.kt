/*
 * Serializable wrapper that carries an optional transaction.
 */
package com.peldalio.shared.datasource.network.model.info

import kotlinx.serialization.Serializable

/**
 * A missing transaction field decodes to null through its default value.
 */
@Serializable
data class ActionData(
    val transaction: Transaction? = null
)
