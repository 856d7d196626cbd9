/*
 * Gson deserializer that reads a Double from a JSON number or a numeric string, with zero for
 * other primitives.
 */
package com.ixravel.solosdk.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

class DoubleTypeAdapter : JsonDeserializer<Double?> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Double {
        val jsonPrimitive = json as JsonPrimitive
        return if (jsonPrimitive.isString) {
            // Double.valueOf throws NumberFormatException on non-numeric text such as "abc", and
            // it propagates out of deserialize.
            java.lang.Double.valueOf(jsonPrimitive.asString)
        } else if (jsonPrimitive.isNumber) {
            jsonPrimitive.asDouble
        } else {
            0.0
        }
    }
}
