/*
 * Models a CMS page (id, type, nested attributes) for Gson via the annotated fields, or fills it
 * by hand through parse, which writes into this same instance and returns it.
 */
package com.ixravel.solosdk.api.models.objects.cms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt.Companion.toString
import org.json.JSONObject

data class CmsPage(
    @Expose
    @SerializedName("id")
    var id: String = "",
    @Expose
    @SerializedName("type")
    var type: String = "",
    @Expose
    @SerializedName("attributes")
    var attributes: CmsPageAttributes = CmsPageAttributes()

) {


    fun parse(obj: JSONObject?): CmsPage {

        if (obj != null) {
            id = obj.toString("id")
            type = obj.toString("type")
            val arrayObj = obj.optJSONObject("attributes")
            // A missing or non-object attributes entry leaves the current attributes untouched.
            if (arrayObj != null) {
                attributes = CmsPageAttributes().parse(arrayObj)
            }
        }
        return this
    }
}
