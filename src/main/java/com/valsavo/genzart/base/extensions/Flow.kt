package com.valsavo.genzart.base.extensions

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Sets the value through a compare-and-set loop.
 */
fun <T> MutableStateFlow<T>.postValue(value: T) {
    // Retries until the swap succeeds, so a write that lands between the read and the set just
    // causes another pass.
    while (true) {
        val prev = this.value
        if (this.compareAndSet(prev, value)) break
    }
}
