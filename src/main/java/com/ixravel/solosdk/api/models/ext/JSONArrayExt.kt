/*
 * Reads one element of a JSONArray as a String, Double, Int or Boolean, converting between JSON
 * value types. Each reader has two overloads: one with a fixed fallback of empty, zero or false,
 * and one taking the fallback from the caller. The fallback applies when the index is out of range
 * or the value has an unhandled type.
 */
package com.ixravel.solosdk.api.models.ext

import org.json.JSONArray

class JSONArrayExt {

    companion object {
        @JvmStatic
        fun toString(obj: JSONArray, index: Int): String {
            // opt gives null for an index out of range, and a JSON null prints as "null", so both
            // give an empty string; for [null, 5], index 0 gives "" and index 1 gives "5".
            return obj.opt(index)?.toString()?.takeIf { it != "null" }.orEmpty()
        }

        @JvmStatic
        fun toString(obj: JSONArray, index: Int, default: String = ""): String {
            return obj.opt(index)?.toString()?.takeIf { it != "null" } ?: default
        }

        @JvmStatic
        fun toDouble(obj: JSONArray, index: Int): Double {
            // A numeric string such as "3.5" parses to 3.5, but a non-numeric string throws
            // NumberFormatException; other number types such as Long reach the else branch and
            // give 0.0.
            return when (val value = obj.opt(index)) {
                is String -> value.toDouble()
                is Double -> value
                is Int -> value.toDouble()
                else -> 0.0
            }
        }

        @JvmStatic
        fun toDouble(obj: JSONArray, index: Int, default: Double = 0.0): Double {
            return when (val value = obj.opt(index)) {
                is String -> value.toDouble()
                is Double -> value
                is Int -> value.toDouble()
                else -> default
            }
        }

        @JvmStatic
        fun toInt(obj: JSONArray, index: Int): Int {
            return when (val value = obj.opt(index)) {
                is String -> value.toDouble().toInt()
                is Double -> value.toInt()
                is Int -> value
                else -> 0
            }
        }

        @JvmStatic
        fun toInt(obj: JSONArray, index: Int, default: Int = 0): Int {
            return when (val value = obj.opt(index)) {
                is String -> value.toDouble().toInt()
                is Double -> value.toInt()
                is Int -> value
                else -> default
            }
        }

        @JvmStatic
        fun toBoolean(obj: JSONArray, index: Int, key: String): Boolean {
            // Numbers are true only when positive after truncation, so 0.5 and -3 both give false;
            // strings are true only for "true" in any letter case.
            return when (val value = obj.opt(index)) {
                is Boolean -> value
                is String -> value.toBoolean()
                is Double -> value.toInt() > 0
                is Int -> value > 0
                else -> {
                    false
                }
            }
        }

        @JvmStatic
        fun toBoolean(obj: JSONArray, index: Int, default: Boolean = false): Boolean {
            // Same rules as above, except that a missing element or an unhandled type returns the
            // caller's default.
            return when (val value = obj.opt(index)) {
                is Boolean -> value
                is String -> value.toBoolean()
                is Double -> value.toInt() > 0
                is Int -> value > 0
                else -> {
                    default
                }
            }
        }


    }
}
