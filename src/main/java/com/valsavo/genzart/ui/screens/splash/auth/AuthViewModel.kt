/*
 * Drives the sign-in screen: it hands out the Google sign-in intent, turns the returned activity
 * result into a UI state, and reacts to signed-in profiles by running setup calls and then posting
 * a navigation state. The screen observes a single StateFlow. Loading is set before sign-in and is
 * still set after a successful result. Navigation states are posted only from the profile
 * collector started in onStart, so nothing navigates unless onStart is called.
 */
package com.valsavo.genzart.ui.screens.splash.auth

import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.base.extensions.openLink
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.RateAppService
import com.valsavo.genzart.service.ShopSessionService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.profile.ProfileSessionService
import com.valsavo.genzart.ui.screens.splash.auth.model.AuthUiState
import com.valsavo.genzart.usecase.filter.LoadImageFilterUseCase
import com.valsavo.genzart.usecase.profile.SignInWithGoogleUseCase
import com.valsavo.genzart.usecase.profile.referral.RegisterReferralUseCase
import com.valsavo.genzart.usecase.username.CreateNewUsernameUseCase
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val datastore: AppPreferencesDatastoreService,
    private val signInClient: GoogleSignInClient,
    insetsService: WindowInsetsService,
    private val profileSessionService: ProfileSessionService,
    private val loadImageFilterUseCase: LoadImageFilterUseCase,
    private val rateAppService: RateAppService,
    private val registerReferralUseCase: RegisterReferralUseCase,
    private val signInWithGoogleUseCase: SignInWithGoogleUseCase,
    private val shopSessionService: ShopSessionService,
    private val createNewUsernameUseCase: CreateNewUsernameUseCase
) : ViewModel() {

    val insets = insetsService.insets

    /**
     * Starts at None; every change goes through postValue except clearState, which sets the value
     * directly.
     */
    private val _uiState = MutableStateFlow<AuthUiState>(AuthUiState.None)
    val uiState: StateFlow<AuthUiState> = _uiState.asStateFlow()

    fun getGoogleSignUpIntent(): Intent {
        // Loading is posted before the intent is returned, so the screen already shows progress
        // while the external sign-in activity is open.
        _uiState.postValue(AuthUiState.Loading)
        return signInClient.signInIntent
    }

    fun clearState() {
        _uiState.value = AuthUiState.None
    }

    fun onTermsLink(context: Context) {
        viewModelScope.launch {
            // The URL comes from a suspending datastore read, so the link is opened inside a
            // coroutine with the caller's context.
            val url = datastore.getTermsUrl()
            context.openLink(url)
        }
    }

    fun handleActivityResult(activityResult: ActivityResult?) {
        viewModelScope.launch {
            // A null result or any code other than RESULT_OK, such as a cancelled picker, resets
            // to None without calling the sign-in use case.
            if (activityResult == null || activityResult.resultCode != Activity.RESULT_OK) {
                _uiState.postValue(AuthUiState.None)
                return@launch
            }
            val result = signInWithGoogleUseCase.signIn(activityResult)
            // Any non-Error result keeps Loading, because the navigation decision is left to the
            // profile collector.
            val newState = when (result) {
                is SignInWithGoogleUseCase.Result.Error -> AuthUiState.Error(result.message)
                else -> AuthUiState.Loading
            }
            _uiState.postValue(newState)
        }
    }

    fun onStart() {
        viewModelScope.launch {
            // This collect keeps running for the life of viewModelScope. Every non-null emission
            // launches checkReferral, so repeated signed-in emissions repeat the setup, and each
            // extra onStart call adds another collector.
            profileSessionService.collect {
                if (it != null) checkReferral(it)
            }
        }
    }

    private fun checkReferral(profile: Profile) {
        viewModelScope.launch {
            // A profile that is not authenticated leaves the state unchanged.
            if (!profile.isAuth()) return@launch
            // These calls run in sequence before any navigation is posted; if one throws, the
            // coroutine ends without navigating.
            shopSessionService.initShop()
            loadImageFilterUseCase.load()
            rateAppService.upStartedApp()
            registerReferralUseCase.invoke()
            createNewUsernameUseCase.create()
            val isFirstRun = datastore.isFirstRun()
            if (!isFirstRun) {
                _uiState.postValue(
                    AuthUiState.Navigation.Main
                )
            } else {
                // The flag is cleared before Welcome is posted, so only the first authenticated
                // run goes to Welcome and later ones go to Main.
                datastore.setFirstRun(false)
                _uiState.postValue(
                    AuthUiState.Navigation.Welcome
                )
            }
        }
    }
}
