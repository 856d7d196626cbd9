/*
 * Declares the Retrofit endpoints: one fetches a concept by the id placed in its path, and the
 * other looks up a store from latitude and longitude sent as bracketed filter query parameters.
 */
package com.ixravel.solosdk.api.handlers

import com.ixravel.solosdk.api.models.kotlin.SoloResponse
import com.ixravel.solosdk.api.models.kotlin.SoloResponseData
import com.ixravel.solosdk.api.models.objects.Concept
import com.ixravel.solosdk.api.models.objects.Store
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ConceptHandler {

    @GET("concepts/{conceptId}")
    fun getConcept(@Path("conceptId") conceptId: String): Call<SoloResponse<SoloResponseData<Concept>>>

    /**
     * The leading slash makes this path resolve from the host root rather than under the base
     * URL's path, unlike the relative concepts path above.
     */
    @GET("/locations")
    fun getNearestStore(@Query("filter[delivery-area.lat]") lat: Double,
                        @Query("filter[delivery-area.long]") lng: Double): Call<SoloResponse<Store>>

}
