/*
 * Holds a CMS page's timestamps, label, url, translated title and type; Gson maps the hyphenated
 * keys via SerializedName, and parse copies them from a JSONObject into this instance.
 */
package com.ixravel.solosdk.api.models.objects.cms

import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt.Companion.toString
import com.ixravel.solosdk.api.models.objects.Translated
import org.json.JSONObject

data class CmsPageAttributes(
    @SerializedName("created-at")
    var createdAt: String = "",

    @SerializedName("updated-at")
    var updatedAt: String = "",

    @SerializedName("label")
    var label: String = "",

    @SerializedName("url")
    var url: String = "",

    @SerializedName("title")
    var title: Translated = Translated(),

    @SerializedName("type")
    var type: String = ""

) {
    fun parse(obj: JSONObject?): CmsPageAttributes {
        if (obj != null) {
            createdAt = obj.toString("created-at")
            updatedAt = obj.toString("updated-at")
            label = obj.toString("label")
            url = obj.toString("url")
            // Title is always replaced by a fresh Translated parsed from the possibly null title
            // object, unlike the attributes in CmsPage.
            title = Translated().parse(obj.optJSONObject("title"))
            type = obj.toString("type")
        }
        return this
    }
}
