/*
 * Pairs optional data with a loading flag; the factories make either a non-loading data state or
 * an empty loading one.
 */
package com.peldalio.shared.domain.util

data class DataState<out T>(val data: T? = null, val isLoading: Boolean = false) {

    companion object {
        fun <T> data(data: T? = null): DataState<T> {
            return DataState(data = data, isLoading = false)
        }

        fun <T> loading(): DataState<T> {
            return DataState(data = null, isLoading = true)
        }
    }
}
