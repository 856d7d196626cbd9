/*
 * Gson deserializer that reads an Int from a JSON number or numeric string, returning 0 for
 * booleans.
 */
package com.ixravel.solosdk.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

class IntTypeAdapter : JsonDeserializer<Int?> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Int {
        val jsonPrimitive = json as JsonPrimitive
        return if (jsonPrimitive.isString) {
            // toInt throws NumberFormatException for text like "3.5", whereas the number 3.5
            // truncates to 3 below.
            jsonPrimitive.asString.toInt()
        } else if (jsonPrimitive.isNumber) {
            jsonPrimitive.asInt
        } else {
            0
        }
    }
}
