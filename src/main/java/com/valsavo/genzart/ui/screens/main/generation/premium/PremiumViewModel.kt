/*
 * Drives the premium paywall screen: it mirrors the session profile, decides where a subscribe tap
 * leads, and closes the screen once a purchase is reported. onStart must run first, because it
 * starts collecting the profile and hands each purchase-state emission to handlePurchaseState. A
 * reported existing purchase marks the user subscribed through the use case and, on success, sets
 * uiState to Close. The screen reads uiState, and clearState resets it to None.
 */
package com.valsavo.genzart.ui.screens.main.generation.premium

import android.app.Activity
import android.content.Context
import androidx.core.graphics.Insets
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.base.extensions.observeFlow
import com.valsavo.genzart.base.extensions.openLink
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.model.Profile
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.ProfileSessionService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.subscription.PurchaseState
import com.valsavo.genzart.service.subscription.SubscriptionService
import com.valsavo.genzart.ui.screens.main.generation.premium.model.PremiumUiState
import com.valsavo.genzart.usecase.googlepayment.UpdateSubscribeUserStateUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PremiumViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val profileSessionService: ProfileSessionService,
    internal val dataStore: AppPreferencesDatastoreService,
    private val subscriptionService: SubscriptionService,
    private val updateSubscribeUserStateUseCase: UpdateSubscribeUserStateUseCase,
) : ViewModel() {

    val insets: LiveData<Insets> = insetsService.insets
    val purchaseState: StateFlow<PurchaseState> = subscriptionService.purchaseState

    val prompt = MutableStateFlow("")
    /**
     * Stays null until the profile collection started by onStart emits a value.
     */
    private val _profile = MutableStateFlow<Profile?>(null)
    val profile = _profile.asStateFlow()

    private val _uiState = MutableStateFlow<PremiumUiState>(PremiumUiState.None)
    val uiState: StateFlow<PremiumUiState> = _uiState.asStateFlow()

    /**
     * Each call starts another profile collection and another purchase-state observer, and nothing
     * here guards against repeated calls.
     */
    fun onStart() {
        loadProfile()
        observeFlow(subscriptionService.purchaseState) { handlePurchaseState(it) }
    }

    private fun loadProfile() {
        viewModelScope.launch {
            profileSessionService.collectProfile { _profile.value = it }
        }
    }

    fun onPrivacyLink(context: Context) {
        viewModelScope.launch {
            val privacyLink = dataStore.getPolicyUrl()
            context.openLink(privacyLink)
        }
    }

    fun onTermsLink(context: Context) {
        viewModelScope.launch {
            val termsLink = dataStore.getTermsUrl()
            context.openLink(termsLink)
        }
    }

    /**
     * A known email or isAuth counts as signed in, and only then is the subscription checked. For
     * example, a null profile with isAuth true gives Subscription, because hasSubscription() ==
     * true is false. An empty email with isAuth false gives CreateAccount.
     */
    fun onSubscribe(isAuth: Boolean = false) {
        viewModelScope.launch {
            val uiState = if (!profile.value?.email.isNullOrEmpty() || isAuth) {
                if (profile.value?.hasSubscription() == true) {
                    PremiumUiState.Close
                } else {
                    PremiumUiState.Subscription
                }
            } else {
                PremiumUiState.CreateAccount
            }
            _uiState.postValue(uiState)
        }

    }

    fun clearState() {
        _uiState.postValue(PremiumUiState.None)
    }

    /**
     * Only Purchase.Exist triggers the subscribed update, and every other purchase state is
     * ignored.
     */
    private fun handlePurchaseState(purchaseState: PurchaseState) {
        if (purchaseState is PurchaseState.Purchase.Exist) {
            updateUserState()
        }
    }

    private fun updateUserState() {
        viewModelScope.launch {
            updateSubscribeUserStateUseCase(UserState.SUBSCRIBED)
                .onFailure {
                    _uiState.postValue(PremiumUiState.None)
                }
                .onSuccess {
                    _uiState.postValue(PremiumUiState.Close)
                }
        }
    }

    fun onStartSubscription(activity: Activity) {
        // Resets any earlier Close or Subscription state to None before the billing flow starts.
        clearState()
        subscriptionService.onBuySubscription(activity)
    }

    fun onCloseBillingConnection() {
        subscriptionService.disconnect()
    }
}
