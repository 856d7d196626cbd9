/*
 * Application record that Gson fills through its annotated fields, or that parse fills from an
 * org.json JSONObject.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt.Companion.toString
import org.json.JSONObject

data class Application(

    @Expose
    @SerializedName("id")
    var id: String = "",

    @Expose
    @SerializedName("type")
    var type: String = "",

    @Expose
    @SerializedName("attributes")
    var attributes: ApplicationAttributes = ApplicationAttributes()

) {

    /**
     * Changes this instance and returns it. A null obj leaves the instance unchanged, and if the
     * attributes object is absent, the current attributes are kept.
     */
    fun parse(obj: JSONObject?): Application {

        obj?.let {

            id = it.toString("id")
            type = it.toString("type")

            it.optJSONObject("attributes")?.let {
                attributes = ApplicationAttributes().parse(it)
            }
        }

        return this
    }

}
