/*
 * Exposes a loading flag as read-only LiveData; enable and disable use postValue, so any thread
 * may call them.
 */
package com.valsavo.genzart.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class LoadingStateService {
  private val _isLoading = MutableLiveData<Boolean>()
  val isLoading: LiveData<Boolean> = _isLoading

  fun enable() {
    _isLoading.postValue(true)
  }

  fun disable() {
    _isLoading.postValue(false)
  }

}
