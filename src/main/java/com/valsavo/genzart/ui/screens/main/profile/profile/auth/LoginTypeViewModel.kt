/*
 * Drives the login-type screen through a UI state flow of None, Loading, Success and Error during
 * Google sign-in. getGoogleSignUpIntent sets Loading, and handleActivityResult passes the activity
 * result to the sign-in use case. Success comes only from the session collector that onStart
 * begins, once a collected profile reports isAuth.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.auth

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
import com.valsavo.genzart.service.profile.ProfileSessionService
import com.valsavo.genzart.usecase.profile.SignInWithGoogleUseCase
import com.valsavo.genzart.usecase.profile.referral.RegisterReferralUseCase
import com.valsavo.genzart.usecase.username.CreateNewUsernameUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginTypeViewModel @Inject constructor(
    private val dataStore: AppPreferencesDatastoreService,
    private val signInClient: GoogleSignInClient,
    private val profileSessionService: ProfileSessionService,
    private val signInWithGoogleUseCase: SignInWithGoogleUseCase,
    private val registerReferralUseCase: RegisterReferralUseCase,
    private val createNewUsernameUseCase: CreateNewUsernameUseCase,
    private val eventLoggingHelper: EventLoggingHelper,
) : ViewModel() {

    private val _uiState = MutableStateFlow<LoginTypeUiState>(LoginTypeUiState.None)
    val uiState: StateFlow<LoginTypeUiState> = _uiState.asStateFlow()

    /**
     * Each call starts a separate collector tied to viewModelScope; null profiles are skipped.
     */
    fun onStart() {
        viewModelScope.launch {
            profileSessionService.collect { profile ->
                profile?.let { checkReferral(it) }
            }
        }
    }

    fun clearState() {
        // Returns to the initial value, letting the screen drop a Success or Error it has already
        // handled.
        _uiState.value = LoginTypeUiState.None
    }

    fun sendScreenViewEvent(
        screenName: String,
        params: Map<String, Any?>? = null,
        context: Context
    ) {
        eventLoggingHelper.logScreenView(context, screenName, params)
    }

    private fun checkReferral(profile: Profile) {
        viewModelScope.launch {
            // Unauthenticated profiles post nothing; otherwise referral registration and then
            // username creation run before Success.
            if (profile.isAuth()) {
                registerReferralUseCase.invoke()
                createNewUsernameUseCase.create()
                _uiState.postValue(LoginTypeUiState.Success)
            }
        }
    }

    fun getGoogleSignUpIntent(): Intent {
        // Posted before returning the intent, so progress shows while the external sign-in
        // activity is open.
        _uiState.postValue(LoginTypeUiState.Loading)
        return signInClient.signInIntent
    }

    fun handleActivityResult(result: ActivityResult?) {
        viewModelScope.launch {
            // Any result other than RESULT_OK, including a missing one, returns the state to None.
            if (result == null || result.resultCode != Activity.RESULT_OK) {
                _uiState.postValue(LoginTypeUiState.None)
                return@launch
            }
            // A non-error result leaves Loading in place, and Success must then arrive through the
            // onStart collector.
            _uiState.postValue(
                when (val signIn = signInWithGoogleUseCase.signIn(result)) {
                    is SignInWithGoogleUseCase.Result.Error ->
                        LoginTypeUiState.Error(signIn.message)

                    else -> LoginTypeUiState.Loading
                }
            )
        }
    }

    fun onTermsLink(context: Context) {
        viewModelScope.launch {
            // Read in a coroutine because the preferences store is accessed through a suspending
            // call.
            val link = dataStore.getTermsUrl()
            context.openLink(link)
        }
    }
}
