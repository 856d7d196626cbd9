/*
 * Gson deserializer that reads a Boolean from a JSON boolean, string or number.
 */
package com.ixravel.solosdk.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type
import java.util.Locale

class BooleanTypeAdapter : JsonDeserializer<Boolean?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Boolean {
        val jsonPrimitive = json as JsonPrimitive
        return if (jsonPrimitive.isBoolean) {
            jsonPrimitive.asBoolean
        } else if (jsonPrimitive.isString) {
            // Only the string "true", in any letter case, yields true; "1" or "yes" yield false.
            jsonPrimitive.getAsString().lowercase(Locale.getDefault()) == "true"
        } else if (jsonPrimitive.isNumber) {
            // Numbers are truncated by getAsInt, so 0.5 becomes 0 and yields false.
            jsonPrimitive.getAsInt() != 0
        } else {
            false
        }
    }
}
