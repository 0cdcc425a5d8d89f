/*
 * Runs startup steps in a fixed order: sign-in, then remote config fetch, then filter loading,
 * then the rate-app service call. The outcome is published as a SplashUiState through LiveData. A
 * failed sign-in or config fetch posts Failure and skips every later step.
 */
package com.valsavo.genzart.ui.screens.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valsavo.genzart.service.RateAppService
import com.valsavo.genzart.usecase.filter.LoadImageFilterUseCase
import com.valsavo.genzart.usecase.profile.SignInUseCase
import com.valsavo.genzart.usecase.settings.FetchRemoteConfigUseCase

import javax.inject.Inject

import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
    private val signInUseCase: SignInUseCase,
    private val fetchRemoteConfigUseCase: FetchRemoteConfigUseCase,
    private val loadImageFilterUseCase: LoadImageFilterUseCase,
    private val rateAppService: RateAppService,
) : ViewModel() {

    private val _uiState = MutableLiveData<SplashUiState>(SplashUiState.None)
    val uiState: LiveData<SplashUiState> = _uiState

    fun onStart() {
        viewModelScope.launch {
            // Resetting to None on each call clears a previous Failure, so the alert disappears
            // during a retry.
            _uiState.postValue(SplashUiState.None)

            // Config is fetched only after sign-in succeeds; if sign-in fails, nothing further
            // runs.
            val authResult = signInUseCase.auth()
            if(!authResult.isSuccess) {
                _uiState.postValue(SplashUiState.Failure)
                return@launch
            }

            val configResult = fetchRemoteConfigUseCase.fetch()
            if(!configResult.isSuccess) {
                _uiState.postValue(SplashUiState.Failure)
                return@launch
            }

            // Its result is not inspected, so only auth and config can produce Failure.
            loadImageFilterUseCase.load()

            rateAppService.upStartedApp()

            // postValue delivers on the main thread later, and it is reached only after all four
            // steps have run.
            _uiState.postValue(SplashUiState.Authorized)
        }
    }

}
