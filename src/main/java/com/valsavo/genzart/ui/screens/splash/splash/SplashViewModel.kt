/*
 * Decides where the splash screen goes at startup. onStart fetches remote config, reads any
 * referral from the launch intent and checks the auth type, then posts a single SplashUiState to
 * uiState. A failed config always gives Failure. A referral with no stored user id, or without
 * Google auth, gives ReferralAuth. Otherwise checkAuthorization signs the user in and runs the
 * post-login setup. A separate first-run flag is read into isFirstRun and cleared by
 * saveFirstTimeRun.
 */
package com.valsavo.genzart.ui.screens.splash.splash

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.RateAppService
import com.valsavo.genzart.service.ShopSessionService
import com.valsavo.genzart.usecase.filter.LoadImageFilterUseCase
import com.valsavo.genzart.usecase.profile.CheckAuthTypeUseCase
import com.valsavo.genzart.usecase.profile.SignInUseCase
import com.valsavo.genzart.usecase.profile.referral.FetchReferralUseCase
import com.valsavo.genzart.usecase.profile.referral.RegisterReferralUseCase
import com.valsavo.genzart.usecase.settings.FetchRemoteConfigUseCase
import com.valsavo.genzart.usecase.username.CreateNewUsernameUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val signInUseCase: SignInUseCase,
    private val fetchRemoteConfigUseCase: FetchRemoteConfigUseCase,
    private val loadImageFilterUseCase: LoadImageFilterUseCase,
    private val rateAppService: RateAppService,
    private val dataStore: AppPreferencesDatastoreService,
    private val shopSessionService: ShopSessionService,
    private val fetchReferralUseCase: FetchReferralUseCase,
    private val registerReferralUseCase: RegisterReferralUseCase,
    private val checkAuthTypeUseCase: CheckAuthTypeUseCase,
    private val createNewUsernameUseCase: CreateNewUsernameUseCase
) : ViewModel() {
    /**
     * Starts at None so observers see a neutral state until onStart posts a result.
     */
    private val _uiState = MutableLiveData<SplashUiState>(SplashUiState.None)
    val uiState: LiveData<SplashUiState> = _uiState

    fun onStart(intent: Intent) {
        viewModelScope.launch {
            // Reset on every call, so observers do not act on an earlier start's result while this
            // one is still working.
            _uiState.postValue(SplashUiState.None)
            var configResult = fetchRemoteConfigUseCase.fetch()
            val referralResult = fetchReferralUseCase.invoke(intent)
            val isReferral = referralResult.isExist()
            val isGoogleAuth = checkAuthTypeUseCase.invoke() is CheckAuthTypeUseCase.Result.Google
            // Runs for every Google user before the branch below, even when the config fetch has
            // failed.
            if (isGoogleAuth) createNewUsernameUseCase.create()
            when {
                !configResult.isSuccess ->
                    _uiState.postValue(SplashUiState.Failure)
                // Referral users without a stored id, or not signed in via Google, go through referral auth
                isReferral && (dataStore.getUserId().isNullOrEmpty() || !isGoogleAuth) ->
                    _uiState.postValue(SplashUiState.ReferralAuth)
                else ->
                    _uiState.postValue(checkAuthorization())
            }
        }
    }

    /**
     * The setup steps run one after another, and only after a successful sign-in. A failed sign-in
     * returns Failure without running any of them.
     */
    private suspend fun checkAuthorization(): SplashUiState {
        val userResult = signInUseCase.auth()
        return when {
            userResult.isSuccess ->  {
                shopSessionService.initShop()
                loadImageFilterUseCase.load()
                rateAppService.upStartedApp()
                registerReferralUseCase.invoke()
                SplashUiState.Authorized
            }
            else -> SplashUiState.Failure
        }
    }

    /**
     * Stays null until isFirstTimeRun completes, so observers can tell "not yet loaded" apart from
     * false.
     */
    private val _isFirstRun = MutableLiveData<Boolean?>(null)
    val isFirstRun: LiveData<Boolean?> = _isFirstRun

    fun isFirstTimeRun() {
        viewModelScope.launch {
            _isFirstRun.value = dataStore.isFirstRun()
        }
    }

    fun saveFirstTimeRun() {
        viewModelScope.launch {
            // Only ever writes false; nothing in this class sets the flag back to true.
            dataStore.setFirstRun(false)
        }
    }
}
