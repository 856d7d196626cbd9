package com.peldalio.shared.errorhandling

/**
 *  A wrapper of all exceptions which can be used across the library
 * @property errors A list of the presentable errors
 * @property errorBody The string body of the error which caused the exception
 * @property throwable The actual throwable which caused the exception
 */
open class AppException(
    val errors: List<String> = emptyList(),
    val errorBody: String? = null,
    val throwable: Throwable? = null,
) : Throwable()
