/*
 * Builds the payment service on first access, using a Ktor client from KtorClientFactory.
 */
package com.peldalio.shared.di

import com.peldalio.shared.datasource.network.KtorClientFactory
import com.peldalio.shared.datasource.network.services.PaymentServiceImpl
import com.peldalio.shared.datasource.services.PaymentService
import com.peldalio.shared.util.Environment

class NetworkModule(private val environment: Environment,
                    private val enableLogs: Boolean) {
    /**
     * Because this is lazy, each module instance creates one client and one service and reuses
     * them; Staging always gets logging, whatever enableLogs says.
     */
    val paymentService: PaymentService by lazy {
        // In case of staging, we need to enable logs
        PaymentServiceImpl(environment = environment, httpClient = KtorClientFactory().build(environment == Environment.Staging || enableLogs))
    }
}
