/*
 * Fetches a payment's information and turns it into a payment state delivered as a flow. execute
 * emits loading first, then calls the service and maps the response's next action to a
 * PaymentState; failures are also emitted as data, wrapped in an Error state.
 */
package com.peldalio.shared.interacators.payment

import com.peldalio.shared.datasource.network.model.info.PaymentInformation
import com.peldalio.shared.datasource.network.model.info.toPaymentDetails
import com.peldalio.shared.datasource.services.PaymentService
import com.peldalio.shared.domain.model.PaymentState
import com.peldalio.shared.domain.util.CommonFlow
import com.peldalio.shared.domain.util.DataState
import com.peldalio.shared.domain.util.asCommonFlow
import com.peldalio.shared.errorhandling.AppException
import com.peldalio.shared.errorhandling.NetworkErrorMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.flow

class GetPaymentInformationUseCase(
    private val paymentService: PaymentService
) {
    private fun extractPaymentState(information: PaymentInformation): PaymentState {
       // A null data block or an unmatched action yields Unknown; a missing external message list
       // becomes empty.
       return when(information.data?.nextAction) {
            "CONFIRMATION" -> PaymentState.Success(information.toPaymentDetails())

            "EXTERNAL_ACTION" -> PaymentState.RequireExtraAction(
                information.data?.actionData?.transaction?.externalActionMessage ?: emptyList(),
                information.toPaymentDetails())

            "INLINE_FAILED" -> PaymentState.Failed(information.toPaymentDetails())

            else -> PaymentState.Unknown
        }
    }

    fun execute(paymentId: String, status: String): CommonFlow<DataState<out PaymentState>> = flow {
        emit(DataState.loading())
        val result: DataState<out PaymentState> = try {
            val information = paymentService.getPaymentInformation(paymentId)
            val paymentState = extractPaymentState(information)
            DataState.data(paymentState)
        } catch (ex: CancellationException) {
            // Rethrown so coroutine cancellation stops the flow instead of being reported as a
            // payment error.
            throw ex
        } catch (ex: Throwable) {
            // An AppException keeps its own errors; any other throwable is converted by the mapper
            // first.
            val appException = if (ex is AppException) ex else NetworkErrorMapper().mapThrowable(ex)
            DataState.data(PaymentState.Error(appException.errors))
        }
        emit(result)
    }.asCommonFlow()
}
