/*
 * Backs a paywall screen where the user picks a subscription plan and starts the purchase. onStart
 * launches separate coroutines that fill the plan list, profile and review comments, and that turn
 * each subscription-state change into a stored user state. The screen reads StateFlows, and
 * uiState carries one-off signals (Close, CreateAccount, Subscription) that the screen resets with
 * clearState. onSubscribe picks the next step from the current profile, and onStartSubscription
 * hands the selected plan's sku to the billing service. The button methods log a click event, then
 * act.
 */
package com.valsavo.genzart.ui.screens.main.paywall.subscription

import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.base.extensions.observeFlow
import com.valsavo.genzart.base.extensions.openLink
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.model.paywall.PaywallComment
import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.profile.ProfileSessionService
import com.valsavo.genzart.service.subscription.PurchaseState
import com.valsavo.genzart.service.subscription.SubscriptionService
import com.valsavo.genzart.service.subscription.SubscriptionState
import com.valsavo.genzart.ui.screens.main.paywall.subscription.model.SubscriptionUiState
import com.valsavo.genzart.usecase.paywall.GetPaywallCommentsUseCase
import com.valsavo.genzart.usecase.subscription.CheckUserPreviouslySubscribedUseCase
import com.valsavo.genzart.usecase.subscription.GetSubscriptionsUseCase
import com.valsavo.genzart.usecase.subscription.SubscriptionPlan
import com.valsavo.genzart.usecase.subscription.UpdateSubscribeUserStateUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val profileSessionService: ProfileSessionService,
    private val dataStore: AppPreferencesDatastoreService,
    private val subscriptionService: SubscriptionService,
    private val updateSubscribeUserStateUseCase: UpdateSubscribeUserStateUseCase,
    private val getPaywallCommentsUseCase: GetPaywallCommentsUseCase,
    private val eventLoggingHelper: EventLoggingHelper,
    private val checkUserPreviouslySubscribedUseCase: CheckUserPreviouslySubscribedUseCase,
    private val getSubscriptionsUseCase: GetSubscriptionsUseCase
) : ViewModel() {
    val insets = insetsService.insets
    val purchaseState: StateFlow<PurchaseState> = subscriptionService.purchaseState
    val prompt = MutableStateFlow("")

    private val _commentList = MutableStateFlow<List<PaywallComment>>(emptyList())
    val commentList = _commentList.asStateFlow()

    private val _profile = MutableStateFlow<Profile?>(null)
    val profile = _profile.asStateFlow()

    /**
     * Starts at None; clearState puts it back to None after the screen has handled a signal, so
     * the same signal can be posted again later.
     */
    private val _uiState = MutableStateFlow<SubscriptionUiState>(SubscriptionUiState.None)
    val uiState = _uiState.asStateFlow()

    private val _subscriptions = MutableStateFlow<List<SubscriptionPlan>>(emptyList())
    val subscriptions = _subscriptions.asStateFlow()

    /**
     * Null until plans load, or while the loaded list is empty; onStartSubscription then does
     * nothing and onSubscribe sends an empty sku.
     */
    private val _selectedSubscription = MutableStateFlow<SubscriptionPlan?>(null)
    val selectedSubscription = _selectedSubscription.asStateFlow()

    private fun getComments() {
        viewModelScope.launch {
            _commentList.postValue(getPaywallCommentsUseCase.getComments())
        }
    }

    /**
     * On failure the list stays empty and the selection stays null. On success the first plan is
     * preselected, so a second load replaces whatever the user had chosen.
     */
    private fun loadSubscriptions() {
        viewModelScope.launch {
            val result = getSubscriptionsUseCase.get()
            if (result.isSuccess) {
                val plans = result.getOrNull().orEmpty()
                _subscriptions.postValue(plans)
                _selectedSubscription.postValue(plans.firstOrNull())
            }
        }
    }

    /**
     * Active maps to SUBSCRIBED. Inactive maps to CANCELED if the user has subscribed before,
     * otherwise to UNSUBSCRIBED. Any other state leaves the stored user state alone.
     */
    private fun handleSubscriptionState(state: SubscriptionState) {
        viewModelScope.launch {
            val userState = when (state) {
                is SubscriptionState.Active -> Profile.UserState.SUBSCRIBED
                is SubscriptionState.Inactive -> {
                    if (checkUserPreviouslySubscribedUseCase.check()) {
                        Profile.UserState.CANCELED
                    } else {
                        Profile.UserState.UNSUBSCRIBED
                    }
                }

                else -> null
            }
            userState?.let {
                updateSubscribeUserStateUseCase(it)
            }
        }
    }

    /**
     * Collects for the ViewModel's whole life. Every emission is published, null included. Close
     * is posted only when the profile is both signed in and subscribed.
     */
    private fun loadProfile() {
        viewModelScope.launch {
            profileSessionService.collect {
                _profile.postValue(it)
                if (it != null) {
                    if (it.isAuth() && it.hasSubscription()) {
                        _uiState.postValue(SubscriptionUiState.Close)
                    }
                }
            }
        }
    }

    fun clearState() {
        _uiState.postValue(SubscriptionUiState.None)
    }

    /**
     * The policy URL is read inside the coroutine, so the passed Context is held until the link
     * opens.
     */
    fun onPrivacyLink(context: Context) {
        viewModelScope.launch {
            context.openLink(dataStore.getPolicyUrl())
        }
    }

    /**
     * Each call adds another profile collector and subscription-state observer next to any from
     * earlier calls.
     */
    fun onStart() {
        loadSubscriptions()
        loadProfile()
        getComments()
        observeFlow(subscriptionService.subscriptionState) { handleSubscriptionState(it) }
    }

    /**
     * Clears any pending signal before the billing service takes over with the chosen plan's sku.
     */
    fun onStartSubscription(activity: Activity) {
        clearState()
        _selectedSubscription.value?.let { subscriptionService.onBuySubscription(it.sku, activity) }
    }

    fun onSubscribe() {
        viewModelScope.launch {
            // Empty when no id is stored. It is used only for the per-profile Stripe lookup; the
            // id sent onward comes from the profile.
            val userId = dataStore.getUserId().orEmpty()
            // Read once: a sign-in that has just finished syncs the session again, which empties
            // the profile for a moment while this coroutine is suspended below.
            val currentProfile = _profile.value

            // Unauthenticated or still-unloaded profiles get CreateAccount, so the id and email
            // below are always a signed-in user's.
            if (currentProfile == null || !currentProfile.isAuth()) {
                _uiState.postValue(SubscriptionUiState.CreateAccount)
                return@launch
            }

            // A signed-in user who already has a subscription gets Close instead of a purchase
            // flow.
            if (currentProfile.hasSubscription()) {
                _uiState.postValue(SubscriptionUiState.Close)
                return@launch
            }

            val sku = _selectedSubscription.value?.sku.orEmpty()
            // A per-profile choice wins over the app-wide flag. For example, a stored false for
            // this user gives false even if the datastore flag is true. A null result falls back
            // to the flag.
            val isEnabledStripeSubscription =
                profileSessionService.getStripeSubscriptionSelectedForProfile(userId)
                    ?: dataStore.isEnabledStripeSubscription()

            val userID = currentProfile.id
            val email = currentProfile.email

            // The screen receives everything it needs to start the purchase: sku, payment route,
            // user id and email.
            _uiState.postValue(SubscriptionUiState.Subscription(
                sku,
                isEnabledStripeSubscription,
                userID,
                email
            ))
        }
    }

    /**
     * The screen's subscribe button: logs the tap, then starts the subscribe flow.
     */
    fun subscribe(context: Context) {
        // The event names below share the Purchase_With_Reviews_ prefix, so all taps on this
        // screen report under one family.
        sendButtonClickEvent(context, "Purchase_With_Reviews_Subscribe_Button")
        onSubscribe()
    }

    fun openPrivacyPolicy(context: Context) {
        sendButtonClickEvent(context, "Purchase_With_Reviews_Privacy_Button")
        onPrivacyLink(context)
    }

    /**
     * Logs before opening the link, so the click is recorded even if opening the link fails.
     */
    fun openTermsOfService(context: Context) {
        sendButtonClickEvent(context, "Purchase_With_Reviews_ToS_Button")
        onTermsLink(context)
    }

    /**
     * Only logs the tap; leaving the screen is the caller's part.
     */
    fun onClose(context: Context) {
        sendButtonClickEvent(context, "Purchase_With_Reviews_Close_Button")
    }

    fun onTermsLink(context: Context) {
        viewModelScope.launch {
            context.openLink(dataStore.getTermsUrl())
        }
    }

    /**
     * The plan is not checked against the loaded list; the caller passes one of the plans shown.
     */
    fun selectSubscription(subscription: SubscriptionPlan) {
        _selectedSubscription.postValue(subscription)
    }

    /**
     * Forwards to the logging helper; params is null when the caller passes none.
     */
    fun sendButtonClickEvent(
        context: Context,
        buttonName: String,
        params: Map<String, Any>? = null
    ) {
        eventLoggingHelper.logButtonClick(context, buttonName, params)
    }

    /**
     * Works like sendButtonClickEvent but records a screen view; nothing in this ViewModel calls
     * it, so the screen decides when to log.
     */
    fun sendScreenViewEvent(
        context: Context,
        screenName: String,
        params: Map<String, Any>? = null
    ) {
        eventLoggingHelper.logScreenView(context, screenName, params)
    }
}
