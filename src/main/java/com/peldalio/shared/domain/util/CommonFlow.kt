/*
 * Wraps a Flow so that callers can consume it through a plain callback instead of a suspending
 * collector, while normal collect passes straight through to the wrapped flow.
 */
package com.peldalio.shared.domain.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CommonFlow<T>(private val origin: Flow<T>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        origin.collect(collector)
    }

    /**
     * The launched Job is not returned; with no scope given, a new Main-dispatcher scope is
     * created for each call.
     */
    fun collectCommon(scope: CoroutineScope? = null, callback: (T) -> Unit) {
        onEach {
            callback(it)
        }.launchIn(scope ?: CoroutineScope(Dispatchers.Main))
    }
}

fun <T> Flow<T>.asCommonFlow(): CommonFlow<T> = CommonFlow(this)
