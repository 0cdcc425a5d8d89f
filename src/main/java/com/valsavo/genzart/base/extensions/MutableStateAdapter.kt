package com.valsavo.genzart.base.extensions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Exposes a read-only [State] as a [MutableState] whose writes go through [mutate]. */
class MutableStateAdapter<T>(private val state: State<T>, private val mutate: (T) -> Unit) :
    MutableState<T> {
    /**
     * Reads always come from the wrapped state, so a write shows only after the source updates and
     * recomposition reads it.
     */
    override var value: T
        get() = state.value
        set(value) = mutate(value)
    override fun component1(): T = value
    override fun component2(): (T) -> Unit = { value = it }
}
