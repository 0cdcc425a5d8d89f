/*
 * Backs the coins paywall screen with state flows for the first available subscription plan, the
 * user's account and subscription type, and a short-lived UI state for the invite flow. start
 * fetches plans, and onStart keeps the type state in step with the profile session.
 * onInviteFriends reads that type state to choose between asking for an account and running the
 * invite use case. The logging methods pass straight through to the event helper.
 */
package com.valsavo.genzart.ui.screens.main.paywall.coins

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.profile.ProfileSessionService
import com.valsavo.genzart.ui.screens.main.paywall.coins.model.CoinsUiState
import com.valsavo.genzart.ui.screens.main.paywall.coins.model.TypeCoinsUiState
import com.valsavo.genzart.ui.screens.main.paywall.coins.model.isAuthUser
import com.valsavo.genzart.usecase.profile.referral.InviteFriendsUseCase
import com.valsavo.genzart.usecase.subscription.GetSubscriptionsUseCase
import com.valsavo.genzart.usecase.subscription.SubscriptionPlan
import com.valsavo.genzart.util.logging.EventLoggingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CoinsViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val datastore: AppPreferencesDatastoreService,
    private val profileSessionService: ProfileSessionService,
    private val inviteFriendsUseCase: InviteFriendsUseCase,
    private val getSubscriptionsUseCase: GetSubscriptionsUseCase,
    private val loggingHelper: EventLoggingHelper
) : ViewModel() {
    /**
     * Exposed as the service provides it, with no local copy or transformation.
     */
    val insets = insetsService.insets
    private val _selectedSubscription = MutableStateFlow<SubscriptionPlan?>(null)
    val selectedSubscription = _selectedSubscription.asStateFlow()

    private val _typeUiState = MutableStateFlow(TypeCoinsUiState.DEFAULT)
    val typeUiState = _typeUiState.asStateFlow()

    private val _uiState = MutableStateFlow(CoinsUiState.DEFAULT)
    val uiState = _uiState.asStateFlow()

    private fun getSubscriptions() {
        viewModelScope.launch {
            getSubscriptionsUseCase.get().onSuccess {
                // Only the first plan is kept, and a null or empty list leaves the selection null.
                // On failure nothing is posted, so any earlier selection stays.
                _selectedSubscription.postValue(it.orEmpty().firstOrNull())
            }
        }
    }

    fun start() {
        getSubscriptions()
    }

    fun clearState() {
        _uiState.postValue(CoinsUiState.DEFAULT)
    }

    fun onInviteFriends(context: Context) {
        viewModelScope.launch {
            // This state is written only by onStart, so before a non-null profile has arrived the
            // check runs against TypeCoinsUiState.DEFAULT.
            if (!_typeUiState.value.isAuthUser()) {
                _uiState.postValue(CoinsUiState.CreateAccount)
            } else {
                // Loading covers the suspended invite call, and clearState then returns the UI
                // state to DEFAULT.
                _uiState.postValue(CoinsUiState.Loading)
                inviteFriendsUseCase(context)
                clearState()
            }
        }
    }

    fun onStart() {
        viewModelScope.launch {
            // Collection lasts until viewModelScope is cancelled. Null sessions are skipped, so
            // the last posted type state remains.
            profileSessionService.collect {
                if (it != null) {
                    // A free subscription (app-wide or per profile) counts as subscribed
                    val isTrial = datastore.isEnabledFreeSubscription() ||
                            it.hasFreeSubscription()
                    // For example, a profile without a paid subscription is passed as subscribed
                    // when the datastore's free-subscription flag is enabled.
                    _typeUiState.postValue(
                        TypeCoinsUiState.fetch(
                            it.isAuth(),
                            it.hasSubscription() || isTrial,
                            it.trialAvailable
                        )
                    )
                }
            }
        }
    }

    /** Logs a button-click event. */
    fun sendButtonClickEvent(
        buttonName: String,
        params: Map<String, Any?>? = null,
        context: Context,
    ) = loggingHelper.logButtonClick(context, buttonName, params)

    /** Logs a screen-view event. */
    fun sendScreenViewEvent(
        screenName: String,
        params: Map<String, Any?>? = null,
        context: Context,
    ) = loggingHelper.logScreenView(context, screenName, params)
}
