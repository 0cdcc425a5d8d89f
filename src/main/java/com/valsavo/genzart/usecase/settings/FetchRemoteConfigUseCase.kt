/*
 * Pulls the activated Remote Config values into local storage in one pass. fetch awaits
 * fetchAndActivate and only then runs the five save steps in a fixed order; each step reads values
 * through the string and int helpers or the config's own getters and writes them one setter at a
 * time. The steps share no state beyond the injected config, datastore and rate service. A key
 * with no value on the server or as a default reads as an empty string, 0 or false, and that value
 * is stored as it is. Writes are not grouped: a step that throws stops the steps after it, while
 * writes already made keep their new values.
 */
package com.valsavo.genzart.usecase.settings

import com.valsavo.genzart.di.FirebaseModule
import com.valsavo.genzart.model.profile.ProfileLog
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.RateAppService
import com.valsavo.genzart.service.profile.ProfileLogService
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

/**
 * Fetches Remote Config and copies every key into the stored preferences, where the rest of the
 * app reads them; the rate and review dialog texts go to the rate service.
 */
class FetchRemoteConfigUseCase @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig,
    private val dataStore: AppPreferencesDatastoreService,
    private val rateApPService: RateAppService,
    private val profileLogService: ProfileLogService,
) {

    /**
     * Never throws: a failed fetch or write is logged and returned as a failure, and the values
     * stored by an earlier run stay as they were.
     */
    suspend fun fetch(): Result<Unit> = try {
        // Activation must finish before the save steps read, or they would see the previously
        // active values; if this throws, nothing is written.
        remoteConfig.fetchAndActivate().await()
        saveUrls()
        saveStory()
        saveRateApp()
        savePaywallComments()
        saveSubscription()
        // Reached only when all five save steps have completed.
        Result.success(Unit)
    } catch (e: Exception) {
        // The log entry records the error action, this class's simple name, and the exception's
        // message followed by its full stack trace.
        profileLogService.addLog(
            ProfileLog.LogAction.FETCH_REMOTE_CONFIG_ERROR,
            this::class.java.simpleName,
            "${e.message}\n${e.stackTraceToString()}",
        )
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * Returns the active value as a String; an absent key gives an empty string rather than null.
     */
    private fun string(key: String) = remoteConfig.getString(key)

    /**
     * Remote Config keeps numbers as Long, and toInt keeps only the low 32 bits, so 4294967297
     * (2^32 + 1) is stored as 1.
     */
    private fun int(key: String) = remoteConfig.getLong(key).toInt()

    /**
     * with(dataStore) lets the setters be called on the datastore directly; they run in the order
     * listed.
     */
    private suspend fun saveUrls() = with(dataStore) {
        setFeedUrl(string(FirebaseModule.REMOTE_CONFIG_KEY_FEED_URL))
        setGenerateImageUrl(string(FirebaseModule.REMOTE_CONFIG_KEY_GENERATE_IMAGE_URL))
        setGenerateImageByImageUrl(string(FirebaseModule.REMOTE_CONFIG_KEY_GENERATE_IMAGE_BY_IMAGE_URL))
        setGenerateAudioUrl(string(FirebaseModule.REMOTE_CONFIG_KEY_GENERATE_AUDIO_URL))
        setGetStoryVideoUrl(string(FirebaseModule.REMOTE_CONFIG_KEY_GET_STORY_VIDEO_URL))
        setGenerateAvatarStoryUrl(string(FirebaseModule.REMOTE_CONFIG_KEY_GENERATE_AVATAR_STORY_URL))
        setGenerateAvatarUrl(string(FirebaseModule.REMOTE_CONFIG_KEY_GENERATE_AVATAR_URL))
        setDownloadAvatarUrl(string(FirebaseModule.REMOTE_CONFIG_KEY_DOWNLOAD_AVATAR_URL))
        setRealtimeImageGenerationUrl(string(FirebaseModule.REMOTE_CONFIG_REALTIME_IMAGE_GENERATION_URL))
        setUpscaleImageUrl(string(FirebaseModule.REMOTE_CONFIG_KEY_UPSCALE_IMAGE_URL))
        setSegmentationUrl(string(FirebaseModule.REMOTE_CONFIG_KEY_SEGMENTATION_IMAGE_URL))
        setInpaintingUrl(string(FirebaseModule.REMOTE_CONFIG_KEY_INPAINTING_IMAGE_URL))
        setVoiceToStoryUrl(string(FirebaseModule.REMOTE_CONFIG_KEY_STORY_BY_VOICE_URL))
        setGetUserPostsUrl(string(FirebaseModule.REMOTE_CONFIG_KEY_GET_USER_POSTS_URL))
        setPolicyUrl(string(FirebaseModule.REMOTE_CONFIG_KEY_PRIVACY_URL))
        setTermsUrl(string(FirebaseModule.REMOTE_CONFIG_KEY_TERMS_URL))
    }

    private suspend fun saveStory() = with(dataStore) {
        // These two values stay Long: they are read with getLong directly rather than narrowed
        // through int.
        setStoryRequestWait(remoteConfig.getLong(FirebaseModule.REMOTE_CONFIG_KEY_STORY_REQUEST_WAIT))
        setStorySpinTime(remoteConfig.getLong(FirebaseModule.REMOTE_CONFIG_KEY_STORY_SPIN_TIME))
        setVoiceStoryTabHidden(remoteConfig.getBoolean(FirebaseModule.REMOTE_CONFIG_KEY_VOICE_STORY_TAB_HIDDEN))
    }

    private suspend fun saveRateApp() {
        // Each threshold is stored in the datastore just before its dialog texts go to the rate
        // service.
        dataStore.setNeedGeneratedImagesForRate(int(FirebaseModule.REMOTE_CONFIG_KEY_RATE_COUNT))
        rateApPService.saveRateDialogConfig(
            title = string(FirebaseModule.REMOTE_CONFIG_KEY_RATE_TITLE),
            message = string(FirebaseModule.REMOTE_CONFIG_KEY_RATE_MESSAGE),
            confirmButton = string(FirebaseModule.REMOTE_CONFIG_KEY_RATE_CONFIRM),
            cancelButton = string(FirebaseModule.REMOTE_CONFIG_KEY_RATE_CANCEL),
        )
        dataStore.setNeedCountStartedAppForReview(int(FirebaseModule.REMOTE_CONFIG_KEY_REVIEW_COUNT))
        rateApPService.saveReviewDialogConfig(
            title = string(FirebaseModule.REMOTE_CONFIG_KEY_REVIEW_TITLE),
            message = string(FirebaseModule.REMOTE_CONFIG_KEY_REVIEW_MESSAGE),
            confirmButton = string(FirebaseModule.REMOTE_CONFIG_KEY_REVIEW_CONFIRM),
            cancelButton = string(FirebaseModule.REMOTE_CONFIG_KEY_REVIEW_CANCEL),
        )
    }

    /**
     * Five name and text pairs, first to fifth, each written through its own setter.
     */
    private suspend fun savePaywallComments() = with(dataStore) {
        setPaywallCommentNameFirst(string(FirebaseModule.REMOTE_CONFIG_KEY_PAYWALL_COMMENT_NAME_FIRST))
        setPaywallCommentTextFirst(string(FirebaseModule.REMOTE_CONFIG_KEY_PAYWALL_COMMENT_TEXT_FIRST))
        setPaywallCommentNameSecond(string(FirebaseModule.REMOTE_CONFIG_KEY_PAYWALL_COMMENT_NAME_SECOND))
        setPaywallCommentTextSecond(string(FirebaseModule.REMOTE_CONFIG_KEY_PAYWALL_COMMENT_TEXT_SECOND))
        setPaywallCommentNameThird(string(FirebaseModule.REMOTE_CONFIG_KEY_PAYWALL_COMMENT_NAME_THIRD))
        setPaywallCommentTextThird(string(FirebaseModule.REMOTE_CONFIG_KEY_PAYWALL_COMMENT_TEXT_THIRD))
        setPaywallCommentNameFourth(string(FirebaseModule.REMOTE_CONFIG_KEY_PAYWALL_COMMENT_NAME_FOURTH))
        setPaywallCommentTextFourth(string(FirebaseModule.REMOTE_CONFIG_KEY_PAYWALL_COMMENT_TEXT_FOURTH))
        setPaywallCommentNameFifth(string(FirebaseModule.REMOTE_CONFIG_KEY_PAYWALL_COMMENT_NAME_FIFTH))
        setPaywallCommentTextFifth(string(FirebaseModule.REMOTE_CONFIG_KEY_PAYWALL_COMMENT_TEXT_FIFTH))
    }

    /**
     * Mixes int, string and boolean values; the two coin counts and the trial days pass through
     * int.
     */
    private suspend fun saveSubscription() = with(dataStore) {
        setCountReferralBonusCoins(int(FirebaseModule.REMOTE_CONFIG_KEY_REFERRAL_BONUS_COINS))
        setCountUserBonusCoins(int(FirebaseModule.REMOTE_CONFIG_KEY_USER_BONUS_COINS))
        setStripePlanId(string(FirebaseModule.REMOTE_CONFIG_KEY_STRIPE_PLAN_ID))
        setStripeMonthPlanId(string(FirebaseModule.REMOTE_CONFIG_KEY_STRIPE_MONTH_PLAN_ID))
        setStripeYearPlanId(string(FirebaseModule.REMOTE_CONFIG_KEY_STRIPE_YEAR_PLAN_ID))
        setStripeTrialDays(int(FirebaseModule.REMOTE_CONFIG_KEY_STRIPE_TRIAL_DAYS))
        // Both flags come from getBoolean, so a key with no value stores false.
        setEnableStripeSubscription(remoteConfig.getBoolean(FirebaseModule.REMOTE_CONFIG_KEY_ENABLE_STRIPE_SUBSCRIPTION))
        setFreeSubscriptionState(remoteConfig.getBoolean(FirebaseModule.REMOTE_CONFIG_KEY_ENABLE_FREE_SUBSCRIPTION))
    }
}
