package com.peldalio.shared.datasource.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import kotlinx.serialization.json.Json
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Builds the HTTP client of the payment service: OkHttp engine, JSON bodies through
 * kotlinx.serialization (keys the models do not declare are skipped). A non-2xx response throws,
 * as Ktor does by default. With logs enabled, each request and response is logged with its body.
 */
class KtorClientFactory {
    fun build(enableLogs: Boolean): HttpClient = HttpClient(OkHttp) {
        engine {
            if (enableLogs) {
                addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            }
        }
        install(JsonFeature) {
            serializer = KotlinxSerializer(Json { ignoreUnknownKeys = true })
        }
    }
}
