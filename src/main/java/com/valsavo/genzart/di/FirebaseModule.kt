/*
 * Supplies Firebase service instances for injection and configures Remote Config with a fetch
 * throttle and in-app defaults. The auth, dynamic-links, Firestore and storage providers return
 * the default app's instances. The Remote Config provider applies settings and defaults before
 * handing out the shared instance. The public constants are Remote Config parameter names that
 * readers look up, and only some of them get a default in getDefaultsValue.
 */
package com.valsavo.genzart.di

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.ktx.storage
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object FirebaseModule {
    /**
     * The value is in seconds: 3 * 60 * 60 = 10800. A fetch within three hours of the last
     * successful one is served from cached values instead of the server.
     */
    private const val REMOTE_CONFIG_FETCHING_MINIMAL_INTERVAL = 3 * 60 * 60L // 3 hours

    /**
     * Each string must match the parameter key defined in Remote Config exactly, including case.
     * The mixed styles, such as "feedURLString" next to "Upscale_Image_Url", have to be kept as
     * they are or lookups stop matching.
     */
    const val REMOTE_CONFIG_KEY_FEED_URL = "feedURLString"
    const val REMOTE_CONFIG_KEY_GENERATE_IMAGE_URL = "generateImageURL"
    const val REMOTE_CONFIG_KEY_GENERATE_IMAGE_BY_IMAGE_URL = "generateImageByImageUrl"
    const val REMOTE_CONFIG_KEY_GENERATE_AUDIO_URL = "generateAudioUrl"
    const val REMOTE_CONFIG_KEY_GET_STORY_VIDEO_URL = "getStoryVideoUrl"
    const val REMOTE_CONFIG_KEY_GENERATE_AVATAR_STORY_URL = "generateAvatarStoryUrl"
    /**
     * Per their key names these are millisecond durations, and both default to 2000L in
     * getDefaultsValue, that is two seconds.
     */
    const val REMOTE_CONFIG_KEY_STORY_REQUEST_WAIT = "story_request_wait_millis"
    const val REMOTE_CONFIG_KEY_STORY_SPIN_TIME = "story_spin_time_millis"
    const val REMOTE_CONFIG_REALTIME_IMAGE_GENERATION_URL = "realtimeImageGenerationUrl"
    const val REMOTE_CONFIG_KEY_UPSCALE_IMAGE_URL = "Upscale_Image_Url"
    const val REMOTE_CONFIG_KEY_PRIVACY_URL = "privacyURLString"
    const val REMOTE_CONFIG_KEY_TERMS_URL = "termsURLString"
    const val REMOTE_CONFIG_KEY_SEGMENTATION_IMAGE_URL = "segmentationImageUrl"
    const val REMOTE_CONFIG_KEY_INPAINTING_IMAGE_URL = "inpaintingImageUrl"
    /**
     * The rate and review count keys default to 0 in getDefaultsValue. Their title, message,
     * confirm and cancel text keys also have entries there.
     */
    const val REMOTE_CONFIG_KEY_RATE_COUNT = "Rate_App_Image_Number"
    const val REMOTE_CONFIG_KEY_RATE_TITLE = "Rate_App_Title_Text"
    const val REMOTE_CONFIG_KEY_RATE_MESSAGE = "Rate_App_Main_Text"
    const val REMOTE_CONFIG_KEY_RATE_CONFIRM = "Rate_App_Confirm_Text"
    const val REMOTE_CONFIG_KEY_RATE_CANCEL = "Rate_App_Cancel_Text"
    const val REMOTE_CONFIG_KEY_REVIEW_COUNT = "Review_App_Start_Number"
    const val REMOTE_CONFIG_KEY_REVIEW_TITLE = "Review_App_Title_Text"
    const val REMOTE_CONFIG_KEY_REVIEW_MESSAGE = "Review_App_Main_Text"
    const val REMOTE_CONFIG_KEY_REVIEW_CONFIRM = "Review_App_Confirm_Text"
    const val REMOTE_CONFIG_KEY_REVIEW_CANCEL = "Review_App_Cancel_Text"
    /**
     * None of the ten paywall comment keys has an entry in getDefaultsValue. Until a value for
     * them is fetched and activated, they resolve to Remote Config's static default for the type
     * being read.
     */
    const val REMOTE_CONFIG_KEY_PAYWALL_COMMENT_NAME_FIRST = "paywall_comment_name_first"
    const val REMOTE_CONFIG_KEY_PAYWALL_COMMENT_TEXT_FIRST = "paywall_comment_text_first"
    const val REMOTE_CONFIG_KEY_PAYWALL_COMMENT_NAME_SECOND = "paywall_comment_name_second"
    const val REMOTE_CONFIG_KEY_PAYWALL_COMMENT_TEXT_SECOND = "paywall_comment_text_second"
    const val REMOTE_CONFIG_KEY_PAYWALL_COMMENT_NAME_THIRD = "paywall_comment_name_third"
    const val REMOTE_CONFIG_KEY_PAYWALL_COMMENT_TEXT_THIRD = "paywall_comment_text_third"
    const val REMOTE_CONFIG_KEY_PAYWALL_COMMENT_NAME_FOURTH = "paywall_comment_name_fourth"
    const val REMOTE_CONFIG_KEY_PAYWALL_COMMENT_TEXT_FOURTH = "paywall_comment_text_fourth"
    const val REMOTE_CONFIG_KEY_PAYWALL_COMMENT_NAME_FIFTH = "paywall_comment_name_fifth"
    const val REMOTE_CONFIG_KEY_PAYWALL_COMMENT_TEXT_FIFTH = "paywall_comment_text_fifth"
    /**
     * Like the paywall keys, these two avatar URL keys have no default. The same holds for the
     * Stripe month and year plan ids, both voice-story keys and getUserPostsUrl.
     */
    const val REMOTE_CONFIG_KEY_DOWNLOAD_AVATAR_URL = "downloadAvatarUrl"
    const val REMOTE_CONFIG_KEY_GENERATE_AVATAR_URL = "generateAvatarUrl"
    const val REMOTE_CONFIG_KEY_REFERRAL_BONUS_COINS = "referralBonusCoins"
    const val REMOTE_CONFIG_KEY_USER_BONUS_COINS = "userBonusCoins"
    const val REMOTE_CONFIG_KEY_STRIPE_PLAN_ID = "stripePlanId"
    const val REMOTE_CONFIG_KEY_STRIPE_MONTH_PLAN_ID = "stripeMonthPlanId"
    const val REMOTE_CONFIG_KEY_STRIPE_YEAR_PLAN_ID = "stripeYearPlanId"
    const val REMOTE_CONFIG_KEY_STRIPE_TRIAL_DAYS = "stripeTrialPeriodDays"
    const val REMOTE_CONFIG_KEY_ENABLE_STRIPE_SUBSCRIPTION = "enableStripeSubscription"
    const val REMOTE_CONFIG_KEY_VOICE_STORY_TAB_HIDDEN = "voiceStoryTabHidden"
    const val REMOTE_CONFIG_KEY_STORY_BY_VOICE_URL = "voiceToStoryUrl"
    const val REMOTE_CONFIG_KEY_GET_USER_POSTS_URL = "getUserPostsUrl"
    const val REMOTE_CONFIG_KEY_ENABLE_FREE_SUBSCRIPTION = "enableFreeSubscription"

    /**
     * Builds the fallback map passed to setDefaultsAsync. The library stores defaults as strings
     * and converts them on read, so 2000L read as a long gives 2000 and false read as a boolean
     * gives false. A key absent from this map falls back to the library's static default for the
     * requested type.
     */
    private fun getDefaultsValue(): HashMap<String, Any> {
        return hashMapOf(
            REMOTE_CONFIG_KEY_FEED_URL to "",
            REMOTE_CONFIG_KEY_GENERATE_IMAGE_URL to "",
            REMOTE_CONFIG_KEY_GENERATE_IMAGE_BY_IMAGE_URL to "",
            REMOTE_CONFIG_KEY_GENERATE_AUDIO_URL to "",
            REMOTE_CONFIG_KEY_GET_STORY_VIDEO_URL to "",
            REMOTE_CONFIG_KEY_GENERATE_AVATAR_STORY_URL to "",
            REMOTE_CONFIG_KEY_STORY_REQUEST_WAIT to 2000L,
            REMOTE_CONFIG_KEY_STORY_SPIN_TIME to 2000L,
            REMOTE_CONFIG_REALTIME_IMAGE_GENERATION_URL to "",
            REMOTE_CONFIG_KEY_UPSCALE_IMAGE_URL to "",
            REMOTE_CONFIG_KEY_PRIVACY_URL to "",
            REMOTE_CONFIG_KEY_TERMS_URL to "",
            REMOTE_CONFIG_KEY_SEGMENTATION_IMAGE_URL to "",
            REMOTE_CONFIG_KEY_INPAINTING_IMAGE_URL to "",
            REMOTE_CONFIG_KEY_RATE_COUNT to 0,
            REMOTE_CONFIG_KEY_RATE_TITLE to "",
            REMOTE_CONFIG_KEY_RATE_MESSAGE to "",
            REMOTE_CONFIG_KEY_RATE_CONFIRM to "",
            REMOTE_CONFIG_KEY_RATE_CANCEL to "",
            REMOTE_CONFIG_KEY_REVIEW_COUNT to 0,
            REMOTE_CONFIG_KEY_REVIEW_TITLE to "",
            REMOTE_CONFIG_KEY_REVIEW_MESSAGE to "",
            REMOTE_CONFIG_KEY_REVIEW_CONFIRM to "",
            REMOTE_CONFIG_KEY_REVIEW_CANCEL to "",
            REMOTE_CONFIG_KEY_REFERRAL_BONUS_COINS to 0,
            REMOTE_CONFIG_KEY_USER_BONUS_COINS to 0,
            REMOTE_CONFIG_KEY_ENABLE_FREE_SUBSCRIPTION to false,
            REMOTE_CONFIG_KEY_ENABLE_STRIPE_SUBSCRIPTION to false,
            REMOTE_CONFIG_KEY_STRIPE_PLAN_ID to "",
            REMOTE_CONFIG_KEY_STRIPE_TRIAL_DAYS to 0,
        )
    }

    @Provides
    @Singleton
    fun bindFirebaseAuth(): FirebaseAuth = Firebase.auth

    @Provides
    @Singleton
    fun bindFirebaseDynamicLinks(): FirebaseDynamicLinks = Firebase.dynamicLinks

    @Provides
    @Singleton
    fun bindFirebaseFirestore(): FirebaseFirestore = Firebase.firestore

    @Provides
    @Singleton
    fun bindFirebaseStorage(): FirebaseStorage = Firebase.storage

    @Provides
    @Singleton
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
        // This is the default app's shared instance, so any other getInstance call in the process
        // sees the settings and defaults applied here.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(REMOTE_CONFIG_FETCHING_MINIMAL_INTERVAL)
            .build()
        // Both this call and setDefaultsAsync start asynchronous tasks whose results are not
        // awaited. The instance is returned immediately, and the throttle and defaults take effect
        // when those tasks complete.
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The provider neither fetches nor activates remote values, so reads return these defaults
        // until a fetch and activate happen.
        remoteConfig.setDefaultsAsync(getDefaultsValue())
        return remoteConfig
    }
}
