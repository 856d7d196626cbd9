/*
 * Numbered order types; fromInt returns the entry with that code and throws for an unknown one
 * like 5.
 */
package com.ixravel.solosdk.api.models.objects

enum class OrderType(var value: Int) {
    NONE(0),
    PICKUP(1),
    DINE_IN(2),
    DELIVERY(3),
    CURBSIDE(4);

    companion object {
        fun fromInt(value: Int) = OrderType.values().first { it.value == value }
    }
}
