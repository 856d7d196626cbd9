package com.peldalio.shared.errorhandling

import kotlinx.serialization.Serializable

/**
 * A class that contains the model of the server response in case of any errors
 * @property error The error model of the error response
 */
@Serializable
internal data class NetworkApiErrorResponseModel(
    val error: NetworkErrorModel?
)
