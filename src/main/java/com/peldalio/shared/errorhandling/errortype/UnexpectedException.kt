package com.peldalio.shared.errorhandling.errortype

import com.peldalio.shared.errorhandling.AppException

/**
 * Represents an unexpected error
 */
class UnexpectedException(
    code: Int,
    message: String,
    throwable: Throwable,
) : AppException(listOf(message), throwable = throwable)
