/*
 * A closed set of payment outcomes, so a when over it can be exhaustive: Success, Failed and
 * RequireExtraAction carry the PaymentIntentResult, Error holds only message strings, and Unknown
 * holds nothing.
 */
package com.peldalio.shared.domain.model

import com.peldalio.shared.datasource.network.model.PaymentIntentResult

sealed class PaymentState {
    class Success(val paymentIntentResult: PaymentIntentResult) : PaymentState()
    class Failed(val paymentIntentResult: PaymentIntentResult) : PaymentState()
    object Unknown : PaymentState()
    class Error(val errors: List<String>) : PaymentState()
    class RequireExtraAction(val actions: List<String>, val paymentIntentResult: PaymentIntentResult) : PaymentState()
}
