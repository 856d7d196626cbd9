/*
 * Returns a newly sorted copy; the input list stays unchanged.
 */
package com.ixravel.solosdk.util

object SortUtils {
    fun <T> sort(modifierItems: List<T>, comparator: Comparator<T>): List<T>{
        return modifierItems.sortedWith(comparator)
    }
}
