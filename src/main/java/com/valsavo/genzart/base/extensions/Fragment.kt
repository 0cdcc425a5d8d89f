/*
 * Collects a StateFlow only while the fragment's view is at least STARTED. On each restart,
 * collection begins again, so the callback receives the current value again.
 */
package com.valsavo.genzart.base.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

fun <T> Fragment.collectState(
    state: StateFlow<T>,
    callback: (T) -> Unit
) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            state.collect { data ->
                callback(data)
            }
        }
    }
}
