/*
 * Gson deserializer that turns any JSON primitive into its text, so booleans and numbers also fill
 * String fields.
 */
package com.ixravel.solosdk.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

class StringTypeAdapter : JsonDeserializer<String?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): String {
        val jsonPrimitive = json as JsonPrimitive
        return if (jsonPrimitive.isBoolean) {
            jsonPrimitive.toString()
        } else if (jsonPrimitive.isString) {
            jsonPrimitive.getAsString()
        } else if (jsonPrimitive.isNumber) {
            // Numbers keep their JSON spelling, so 1.50 stays "1.50" rather than becoming 1.5.
            jsonPrimitive.getAsString()
        } else {
            ""
        }
    }
}
