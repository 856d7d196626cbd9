package com.ixravel.solosdk.util

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

open class StringListTypeAdapter<T> : JsonDeserializer<List<T>?> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<T> {
        // A new default Gson parses the inner string, so adapters registered elsewhere do not
        // apply to it.
        val gson = Gson()

        // Objects and arrays both yield an empty list; only a primitive holding JSON text is
        // parsed.
        return if (json.isJsonObject) {
            listOf()
        } else if (json.isJsonPrimitive) {
            // Case 2: `json` is a JsonPrimitive, which holds a String value
            val jsonPrimitive = json.asJsonPrimitive
            val jsonString = jsonPrimitive.asString ?: "[]" // Default to an empty list if null

            // Parse jsonString into the corresponding object type (List<T>)
            val listType = TypeToken.get(typeOfT).type
            // The string must hold JSON array text, e.g. "[\"a\",\"b\"]"; malformed text throws.
            val deserializedList: List<T> = gson.fromJson(jsonString, listType)

            deserializedList
        } else {
            // Case 3: If `json` is neither a JsonObject nor a JsonPrimitive, return an empty list
            listOf()
        }
    }
}
