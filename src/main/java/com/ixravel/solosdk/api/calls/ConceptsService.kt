/*
 * Holds a single shared client for two concept endpoints. The first time the object is used, its
 * init block registers a header-stamping interceptor on the shared ApiConnector and then builds
 * the ConceptHandler service from it. Each public call forwards its arguments to the handler and
 * enqueues the request, so the Retrofit callback receives the response or the failure
 * asynchronously.
 */
package com.ixravel.solosdk.api.calls

import com.ixravel.solosdk.api.ApiConnector
import com.ixravel.solosdk.api.ApiHeaders
import com.ixravel.solosdk.api.handlers.ConceptHandler
import com.ixravel.solosdk.api.models.kotlin.SoloResponse
import com.ixravel.solosdk.api.models.kotlin.SoloResponseData
import com.ixravel.solosdk.api.models.objects.Concept
import com.ixravel.solosdk.api.models.objects.Store
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Callback

object ConceptsService : BaseCall() {

    /**
     * Assigned once in init; both calls go through this instance.
     */
    val handler: ConceptHandler

    init {
        // Get an API connector.
        val apiConnector = ApiConnector.getInstance()

        // Add a header interceptor.
        apiConnector.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val original: Request = chain.request()
                val requestBuilder = original.newBuilder()

                // Retrieve the relevant headers.
                val headers: MutableMap<String, String>? = ApiHeaders.getInstance()!!.headers

                // Replace the headers on the request.
                for (h in headers!!.entries) {
                    // Removing before adding makes each configured header replace any value of the
                    // same name already on the request instead of sending both; for example, an
                    // existing Accept header is swapped for the configured one.
                    requestBuilder.removeHeader(h.key)
                    requestBuilder.addHeader(h.key, h.value)
                }

                val request: Request = requestBuilder.build()

                // Proceed with the request.
                return chain.proceed(request)
            }
        })

        // Bind the handler.
        handler = apiConnector.createService(ConceptHandler::class.java)
    }

    /**
     * Returns at once; the listener gets the concept wrapped in the response and data envelopes.
     */
    fun getConcept(conceptId: String, listener: Callback<SoloResponse<SoloResponseData<Concept>>>) {
        handler.getConcept(conceptId).enqueue(listener)
    }

    /**
     * Coordinates go straight into the filter query parameters without any rounding or range
     * check.
     */
    fun getNearestStore(lat: Double, lng: Double, listener: Callback<SoloResponse<Store>>) {
        handler.getNearestStore(lat, lng).enqueue(listener)
    }
}
