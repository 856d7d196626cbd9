/*
 * Fetches one payment intent's details with an HTTP GET to the environment's base URL plus the
 * intent path, and Ktor's typed get turns the JSON reply into PaymentInformation.
 */
package com.peldalio.shared.datasource.network.services

import com.peldalio.shared.datasource.network.model.info.PaymentInformation
import com.peldalio.shared.datasource.services.PaymentService
import com.peldalio.shared.util.Environment
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType

internal class PaymentServiceImpl (private val environment: Environment,
    private val httpClient: HttpClient) : PaymentService {

    override suspend fun getPaymentInformation(intentId: String): PaymentInformation {
        return httpClient
            .get<PaymentInformation> {
                // No slash is added before "client", so baseUrl must already end with one.
                url("${environment.baseUrl}client/payments/intents/$intentId")
                contentType(ContentType.Application.Json)
            }
    }
}
