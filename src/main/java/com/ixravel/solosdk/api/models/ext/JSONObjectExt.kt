/*
 * Offers the same typed readers as the array helpers, here as extension functions on JSONObject
 * keyed by name. Each type again has a fixed-fallback variant and a caller-default variant. Values
 * of other types convert as far as they can; a missing key or an unhandled type yields the
 * fallback.
 */
package com.ixravel.solosdk.api.models.ext

import org.json.JSONObject

class JSONObjectExt {
    companion object {

        @JvmStatic
        fun JSONObject.toString(key: String): String {
            // A missing key gives null from opt and a JSON null prints as "null", so both become
            // ""; with {"a":null}, key "a" gives "".
            return this.opt(key)?.toString()?.takeIf { it != "null" }.orEmpty()
        }

        @JvmStatic
        fun JSONObject.toString(key: String, default: String = ""): String {
            return this.opt(key)?.toString()?.takeIf { it != "null" } ?: default
        }

        @JvmStatic
        fun JSONObject.toDouble(key: String): Double {
            // A string such as "12.5" parses to 12.5, while "abc" throws NumberFormatException
            // rather than falling back to 0.0.
            return when (val value = this.opt(key)) {
                is String -> value.toDouble()
                is Double -> value
                is Int -> value.toDouble()
                else -> 0.0
            }
        }

        @JvmStatic
        fun JSONObject.toDouble(key: String, default: Double = 0.0): Double {
            return when (val value = this.opt(key)) {
                is String -> value.toDouble()
                is Double -> value
                is Int -> value.toDouble()
                else -> default
            }
        }

        @JvmStatic
        fun JSONObject.toInt(key: String): Int {
            // Values are truncated toward zero, so "7.8" gives 7 and -2.5 gives -2; other number
            // types such as Long reach the else branch and give 0.
            return when (val value = this.opt(key)) {
                is String -> value.toDouble().toInt()
                is Double -> value.toInt()
                is Int -> value
                else -> 0
            }
        }

        @JvmStatic
        fun JSONObject.toInt(key: String, default: Int = 0): Int {
            return when (val value = this.opt(key)) {
                is String -> value.toDouble().toInt()
                is Double -> value.toInt()
                is Int -> value
                else -> default
            }
        }

        @JvmStatic
        fun JSONObject.toBoolean(key: String): Boolean {
            // String matching ignores case, so "TRUE" gives true and "yes" gives false; 0.9
            // truncates to 0 and gives false.
            return when (val value = this.opt(key)) {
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
        fun JSONObject.toBoolean(key: String, default: Boolean = false): Boolean {
            // Nested objects, arrays and missing keys all fall through to the caller's default.
            return when (val value = this.opt(key)) {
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
