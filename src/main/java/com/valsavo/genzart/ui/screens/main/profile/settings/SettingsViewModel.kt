/*
 * Backs the settings screen by exposing the signed-in profile and a UI state flow, and by running
 * logout, account deletion, link opening, analytics and support email actions in viewModelScope.
 * The profile is filled only after start() begins collecting from the session service, so until
 * then the support email body gets an empty id. Logout and delete move uiState from Loading to
 * Success, and clearState is the only way back to None.
 */
package com.valsavo.genzart.ui.screens.main.profile.settings

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braralix.genzart.R
import com.valsavo.genzart.base.extensions.openLink
import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.profile.ProfileSessionService
import com.valsavo.genzart.usecase.profile.DeleteProfileUseCase
import com.valsavo.genzart.usecase.profile.LogOutUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    internal val dataStore: AppPreferencesDatastoreService,
    private val logOutUseCase: LogOutUseCase,
    private val profileSessionService: ProfileSessionService,
    private val eventLoggingHelper: EventLoggingHelper,
    private val deleteAccountUseCase: DeleteProfileUseCase
) : ViewModel() {
    /**
     * Stays null until start() collects a value from the session service.
     */
    private val _profile: MutableStateFlow<Profile?> = MutableStateFlow(value = null)
    val profile: StateFlow<Profile?> = _profile.asStateFlow()
    private val _uiState = MutableStateFlow<SettingsUiState>(SettingsUiState.None)
    val uiState: StateFlow<SettingsUiState> = _uiState.asStateFlow()

    fun clearState() {
        _uiState.value = SettingsUiState.None
    }


    /**
     * Sets Loading with no message, waits for the use case to return, and only then sets Success.
     */
    fun logout() {
        viewModelScope.launch {
            _uiState.value = SettingsUiState.Loading()
            logOutUseCase.logOut()
            _uiState.value = SettingsUiState.Success
        }
    }

    fun deleteAccount() {
        viewModelScope.launch {
            // Unlike logout, Loading carries a string resource, so the progress can show a message
            // specific to account deletion.
            _uiState.value = SettingsUiState.Loading(R.string.progress_delete_account)
            deleteAccountUseCase.delete()
            _uiState.value = SettingsUiState.Success
        }
    }

    /**
     * The URL is read from the datastore inside the coroutine and then opened with the given
     * context.
     */
    fun onPolicyLink(context: Context) {
        viewModelScope.launch {
            context.openLink(dataStore.getPolicyUrl())
        }
    }

    /**
     * Collection runs until viewModelScope is cancelled, and each call to start launches another
     * collector that writes the same field.
     */
    fun start() {
        viewModelScope.launch {
            profileSessionService.collect {
                _profile.value = it
            }
        }
    }

    fun onTermsLink(context: Context) {
        viewModelScope.launch {
            context.openLink(dataStore.getTermsUrl())
        }
    }

    /**
     * params defaults to null and is passed through unchanged.
     */
    fun sendScreenViewEvent(context: Context, screenName: String, params: Map<String, Any>? = null) {
        viewModelScope.launch {
            eventLoggingHelper.logScreenView(context, screenName, params)
        }
    }

    fun onContactSupportClicked(context: Context) {
        viewModelScope.launch {
            // ACTION_SENDTO with a mailto URI matches only email apps, and this intent is used as
            // the selector further down.
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                val encodedEmail = Uri.encode(SUPPORT_MAIL)
                val subject = context.getString(R.string.email_subject)

                val uriText = context.getString(
                    R.string.format_email_body,
                    _profile.value?.id ?: "",
                    "4.5.0",
                    112
                )
                // The body is URI-encoded so that spaces or & in the text don't break the mailto
                // query string, while the subject is inserted as it is.
                val body = Uri.encode(uriText)

                val uri = "mailto:$encodedEmail?subject=$subject&body=$body"
                data = uri.toUri()
            }

            // The extras carry the recipient, subject and body for whichever app the user picks.
            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_EMAIL, arrayOf(SUPPORT_MAIL))
                putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.email_subject))
                val body = context.getString(
                    R.string.format_email_body,
                    _profile.value?.id ?: "",
                    "4.5.0",
                    112
                )
                putExtra(Intent.EXTRA_TEXT, body)
                // The selector limits the chooser to apps that can handle the mailto intent.
                selector = emailIntent
            }
            // If no app can handle the chooser, a short toast is shown instead of the exception
            // propagating.
            try {
                context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.send_email)))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    context, context.getString(R.string.error_message_no_email_client), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    companion object {
        private const val SUPPORT_MAIL = "support@mail.example"
    }
}
