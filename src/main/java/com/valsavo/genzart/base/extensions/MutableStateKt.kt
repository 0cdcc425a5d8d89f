/*
 * Bridges a MutableStateFlow or MutableLiveData into a Compose MutableState whose reads come from
 * the observed State and whose writes go back to the source.
 */
package com.valsavo.genzart.base.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Composable
fun <T> MutableStateFlow<T>.collectAsMutableState(context: CoroutineContext = EmptyCoroutineContext): MutableState<T> {
    val state = collectAsState(context)
    return MutableStateAdapter(state, mutate = { value = it })
}

@Composable
fun <T> MutableLiveData<T>.observeAsMutableState(initial: T): MutableState<T> {
    val state = observeAsState(initial)
    // postValue applies the value later on the main thread, so reading value right after a write
    // can still return the old one.
    return MutableStateAdapter(state, mutate = { postValue(it) })
}
