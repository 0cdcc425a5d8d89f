/*
 * Forwards LiveData values to fragment callbacks and StateFlow values to ViewModel callbacks,
 * stopping delivery when the owning view or ViewModel ends.
 */
package com.valsavo.genzart.base.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Call only once the view exists; observing stops when that view is destroyed.
 */
fun <T, L : LiveData<T>> Fragment.observe(liveData: L, body: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner, { body(it) })
}

fun <T, L : LiveData<T>> Fragment.observeNullable(liveData: L, body: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner, { body(it) })
}

/**
 * Each call starts another collector lasting until the ViewModel clears; it gets the current value
 * first, then only changed values.
 */
fun <T> ViewModel.observeNullableFlow(flow: MutableStateFlow<T>, result: (T) -> Unit) {
    viewModelScope.launch {
        flow.collect {
            result(it)
        }
    }
}

fun <T> ViewModel.observeFlow(flow: MutableStateFlow<T>, result: (T) -> Unit) {
    viewModelScope.launch {
        flow.collect {
            result(it)
        }
    }
}

fun <T> ViewModel.observeFlow(flow: StateFlow<T>, result: (T) -> Unit) {
    viewModelScope.launch {
        flow.collect {
            result(it)
        }
    }
}
