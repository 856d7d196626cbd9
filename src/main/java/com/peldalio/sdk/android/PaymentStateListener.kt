/*
 * Turns a shared-domain PaymentState into the Android-facing PaymentStatus, converting each
 * carried payment intent result with toPaymentResult.
 */
package com.peldalio.sdk.android

import com.peldalio.shared.domain.model.PaymentState

fun PaymentState.toPaymentStatus(): PaymentStatus = when (val state = this) {
    is PaymentState.Error -> PaymentStatus.Error(state.errors)
    is PaymentState.Success -> PaymentStatus.Success(state.paymentIntentResult.toPaymentResult())
    is PaymentState.Failed -> PaymentStatus.Failed(state.paymentIntentResult.toPaymentResult())
    is PaymentState.RequireExtraAction -> {
        PaymentStatus.RequireExtraAction(
            state.actions,
            state.paymentIntentResult.toPaymentResult()
        )
    }

    else -> PaymentStatus.Unknown
}
