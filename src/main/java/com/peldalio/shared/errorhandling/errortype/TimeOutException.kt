package com.peldalio.shared.errorhandling.errortype

import com.peldalio.shared.errorhandling.AppException

/**
 * Represents a timeout error
 */
class TimeOutException(
    code: Int,
    message: String,
) : AppException(listOf(message))
