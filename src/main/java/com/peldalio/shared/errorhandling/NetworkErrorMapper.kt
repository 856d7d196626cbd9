package com.peldalio.shared.errorhandling

import com.peldalio.shared.errorhandling.errortype.NoConnectionException
import com.peldalio.shared.errorhandling.errortype.TimeOutException
import com.peldalio.shared.errorhandling.errortype.UnAuthorizedException
import com.peldalio.shared.errorhandling.errortype.UnexpectedException
import io.ktor.client.features.ResponseException
import io.ktor.http.HttpStatusCode

/**
 * A class to map any errors to application errors
 */
internal class NetworkErrorMapper {
    /**
     * Negative codes are set only by mapThrowable for local failures. Server codes such as
     * UNAUTHORIZED are matched only in mapServerError.
     */
    companion object {
        private const val NO_CONNECTION = -101
        private const val TIME_OUT = -100
        private const val UNAUTHORIZED = 30001
        private const val UNEXPECTED = -102
    }

    /**
     * Maps a server error model to an [AppException]
     *
     * @param serverCode The code of the server for the error
     * @param defaultErrorMessage The default message for any error needed
     * @param errors The list of errors in readable format which can be presented or displayed to the user
     * @param errorBody The string body of the error
     * @param throwable The throwable of the real exception
     */
    fun mapServerError(
        serverCode: Int?,
        defaultErrorMessage: String? = null,
        errors: List<String>? = emptyList(),
        errorBody: String? = null,
        throwable: Throwable
    ): AppException {
        // Only the UNAUTHORIZED code gets its own type. Any other code, including null, becomes a
        // plain AppException that keeps errorBody, with null errors turned into an empty list.
        return when (serverCode) {
            UNAUTHORIZED -> {
                // This branch drops errors and errorBody and keeps only the code, message and
                // throwable.
                UnAuthorizedException(
                    code = serverCode,
                    message = defaultErrorMessage
                        ?: "The application has encountered an unknown error",
                    throwable = throwable
                )
            }
            else -> {
                AppException(
                    errors ?: emptyList(), errorBody, throwable
                )
            }
        }
    }

    /**
     * Map an unknown throwable to [AppException]
     *
     * @param throwable The throwable of the real exception
     */
    fun mapThrowable(throwable: Throwable): AppException {

        // Only a ResponseException carries an HTTP response whose status can be checked.
        // Every other throwable is mapped to UNEXPECTED.
        return if (throwable is ResponseException) {

            val errorModel = throwable
            val status = errorModel.response.status
            when {
                // The original throwable is not attached here, so the cause is lost.
                status == HttpStatusCode.ServiceUnavailable -> {
                    NoConnectionException(
                        code = NO_CONNECTION,
                        message = "Can't connect to the internet, check your connection and try again"
                    )
                }

                status == HttpStatusCode.NotFound -> {
                    UnexpectedException(
                        code = UNEXPECTED,
                        message = "The application has encountered an unknown error ${throwable.message} - ${errorModel.response}",
                        throwable = throwable
                    )
                }
                // The throwable is not attached here either, unlike the UNEXPECTED branches.
                status == HttpStatusCode.RequestTimeout -> {
                    TimeOutException(
                        code = TIME_OUT,
                        message = "Looks like the server is taking too long to respond, please try again later  ${throwable.message} - ${errorModel.response}",
                    )
                }
                else -> {
                    UnexpectedException(
                        code = UNEXPECTED,
                        message = "The application has encountered an unknown error  ${throwable.message} - ${errorModel.response}",
                        throwable = throwable
                    )
                }
            }
        } else {

            // If the throwable has no cause, the message ends in "null".
            UnexpectedException(
                code = UNEXPECTED,
                message = "The application has encountered an unknown error  ${throwable.message} - ${throwable.cause}",
                throwable = throwable
            )
        }
    }

}
