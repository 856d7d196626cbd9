package com.peldalio.shared.errorhandling.errortype

import com.peldalio.shared.errorhandling.AppException

/**
 * Represents an unauthorized error
 */
class UnAuthorizedException(
    code: Int,
    message: String,
    throwable: Throwable,
) : AppException(listOf(message), throwable = throwable)
