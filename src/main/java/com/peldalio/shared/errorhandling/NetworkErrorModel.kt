package com.peldalio.shared.errorhandling

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * App Model is to map network error body as it is
 */
@Serializable
data class NetworkErrorModel(
    @SerialName("status")
    val code: Int,
    /**
     * description of the error
     */
    @SerialName("message")
    val message: String?,
    /**
     * response errors from the api
     */
    @SerialName("errors")
    val errors: List<DetailError>?,
)
