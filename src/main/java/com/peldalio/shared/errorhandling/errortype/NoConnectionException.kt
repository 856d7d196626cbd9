package com.peldalio.shared.errorhandling.errortype

import com.peldalio.shared.errorhandling.AppException

/**
 * Represents a no connection error
 */
class NoConnectionException(
    code: Int,
    message: String,
) : AppException(listOf(message))
