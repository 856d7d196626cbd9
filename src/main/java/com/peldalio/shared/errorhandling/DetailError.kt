package com.peldalio.shared.errorhandling

import kotlinx.serialization.Serializable

/**
 * A class that contains the model of the Details error response from APIs
 * @property detail The details of the error
 */
@Serializable
data class DetailError(
    val detail: String
)
