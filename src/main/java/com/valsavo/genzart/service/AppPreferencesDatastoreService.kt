/*
 * Stores app settings in one Preferences DataStore file: server URLs, feature flags, subscription
 * and plan data, referral and review counters, paywall comment texts and the user id. Each setting
 * has a typed key in the companion object, a suspend setter and a getter. The setter writes
 * through an atomic edit transaction. The getter maps the data flow to that key's value and
 * supplies a default. Most getters read only the first snapshot, so they return the value stored
 * at call time; getVoiceStoryTabHidden and getUserIdFlow return live flows instead. Every instance
 * works on the one DataStore bound to the application context, so a value written through one
 * instance is seen by all.
 */
package com.valsavo.genzart.service

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * Name of the DataStore file that holds every key below; changing it opens a different, empty
 * store rather than moving the existing values across.
 */
private const val PREFERENCES_NAME = "genzart_datastore_prefs"

/**
 * The preferencesDataStore delegate keeps a single DataStore per process for this name, so every
 * Context and every service instance shares it; opening a second DataStore on the same file by
 * other means would conflict with this one.
 */
val Context.prefsDataStore: DataStore<Preferences> by preferencesDataStore(
  name = PREFERENCES_NAME
)

/**
 * Hilt constructs this with the application context, which the prefsDataStore delegate needs; the
 * class keeps no other state.
 */
class AppPreferencesDatastoreService @Inject constructor(
    @ApplicationContext context: Context
) {

    // Taken once at construction; every setter and getter below goes through this one handle.
    private val prefs: DataStore<Preferences> = context.prefsDataStore

    suspend fun setVoiceStoryTabHidden(value: Boolean) {
        // edit runs the block as one atomic read-modify-write and suspends until the new
        // preferences are written to disk, so a read made after this call returns sees the value.
        prefs.edit { it[KEY_VOICE_STORY_TAB_HIDDEN] = value }
    }

    // Returns a live flow rather than a snapshot: it emits the current value when collected and
    // again after each store update, with false while the key has never been written.
    fun getVoiceStoryTabHidden(): Flow<Boolean> =
        prefs.data.map { it[KEY_VOICE_STORY_TAB_HIDDEN] ?: false }

    suspend fun setRealtimeImageGenerationUrl(url: String) {
        prefs.edit { it[KEY_REALTIME_IMAGE_GENERATION_URL] = url }
    }

    // Reads one snapshot: firstOrNull takes the first emission and cancels the flow. The data flow
    // does not complete empty, so the outer ?: "" is only a fallback, and an unset key yields ""
    // through the inner default. Callers therefore cannot tell an unset URL from one saved as
    // empty. A read error from DataStore is thrown from here, since nothing catches it. The other
    // snapshot getters below follow the same pattern.
    suspend fun getRealtimeImageGenerationUrl(): String =
        prefs.data.map { it[KEY_REALTIME_IMAGE_GENERATION_URL] ?: "" }.firstOrNull() ?: ""


    suspend fun setVoiceToStoryUrl(url: String) {
        prefs.edit { it[KEY_VOICE_TO_STORY_URL] = url }
    }

    suspend fun getVoiceToStoryUrl(): String =
        prefs.data.map { it[KEY_VOICE_TO_STORY_URL] ?: "" }.firstOrNull() ?: ""


    suspend fun setGenerateAvatarUrl(url: String) {
        prefs.edit { it[KEY_GENERATE_AVATAR_URL] = url }
    }

    suspend fun getGenerateAvatarUrl(): String =
        prefs.data.map { it[KEY_GENERATE_AVATAR_URL] ?: "" }.firstOrNull() ?: ""


    suspend fun setGenerateAvatarStoryUrl(url: String) {
        prefs.edit { it[KEY_GENERATE_AVATAR_STORY_URL] = url }
    }

    suspend fun getGenerateAvatarStoryUrl(): String =
        prefs.data.map { it[KEY_GENERATE_AVATAR_STORY_URL] ?: "" }.firstOrNull() ?: ""


    suspend fun setGenerateAudioUrl(url: String) {
        prefs.edit { it[KEY_GENERATE_AUDIO_URL] = url }
    }

    suspend fun getGenerateAudioUrl(): String =
        prefs.data.map { it[KEY_GENERATE_AUDIO_URL] ?: "" }.firstOrNull() ?: ""


    suspend fun setGenerateImageUrl(url: String) {
        prefs.edit { it[KEY_GENERATE_IMAGE_URL] = url }
    }

    suspend fun getGenerateImageUrl(): String =
        prefs.data.map { it[KEY_GENERATE_IMAGE_URL] ?: "" }.firstOrNull() ?: ""


    suspend fun setGenerateImageByImageUrl(url: String) {
        prefs.edit { it[KEY_GENERATE_IMAGE_BY_IMAGE_URL] = url }
    }

    suspend fun getGenerateImageByImageUrl(): String =
        prefs.data.map { it[KEY_GENERATE_IMAGE_BY_IMAGE_URL] ?: "" }.firstOrNull() ?: ""


    suspend fun setGetUserPostsUrl(url: String) {
        prefs.edit { it[KEY_GET_USER_POSTS_URL] = url }
    }

    suspend fun getGetUserPostsUrl(): String =
        prefs.data.map { it[KEY_GET_USER_POSTS_URL] ?: "" }.firstOrNull() ?: ""


    suspend fun setGetStoryVideoUrl(url: String) {
        prefs.edit { it[KEY_GET_STORY_VIDEO_URL] = url }
    }

    suspend fun getGetStoryVideoUrl(): String =
        prefs.data.map { it[KEY_GET_STORY_VIDEO_URL] ?: "" }.firstOrNull() ?: ""


    suspend fun setDownloadAvatarUrl(url: String) {
        prefs.edit { it[KEY_GET_DOWNLOAD_AVATAR_URL] = url }
    }

    suspend fun getDownloadAvatarUrl(): String =
        prefs.data.map { it[KEY_GET_DOWNLOAD_AVATAR_URL] ?: "" }.firstOrNull() ?: ""

    suspend fun setStoryRequestWait(wait: Long) {
        prefs.edit { it[KEY_STORY_REQUEST_WAIT] = wait }
    }

    // An unset key returns 2000; setStoryRequestWait(0) stores 0, and 0 is then returned as is,
    // because the default applies only when the key is absent.
    suspend fun getStoryRequestWait(): Long =
        prefs.data.map { it[KEY_STORY_REQUEST_WAIT] ?: 2000L }.firstOrNull() ?: 2000L

    suspend fun setStorySpinTime(time: Long) {
        prefs.edit { it[KEY_STORY_SPIN_TIME] = time }
    }

    // Same default of 2000 as getStoryRequestWait, but under its own key, so setting one leaves
    // the other at its default.
    suspend fun getStorySpinTime(): Long =
        prefs.data.map { it[KEY_STORY_SPIN_TIME] ?: 2000L }.firstOrNull() ?: 2000L

    suspend fun setUpscaleImageUrl(url: String) {
        prefs.edit { it[KEY_UPSCALE_IMAGE_URL] = url }
    }

    suspend fun getUpscaleImageUrl(): String =
        prefs.data.map { it[KEY_UPSCALE_IMAGE_URL] ?: "" }.firstOrNull() ?: ""

    suspend fun setPolicyUrl(url: String) {
        prefs.edit { it[KEY_POLICY_URL] = url }
    }

    suspend fun getPolicyUrl(): String = prefs.data.map { it[KEY_POLICY_URL] ?: "" }.firstOrNull() ?: ""

    suspend fun setTermsUrl(url: String) {
        prefs.edit { it[KEY_TERMS_URL] = url }
    }

    suspend fun getTermsUrl(): String = prefs.data.map { it[KEY_TERMS_URL] ?: "" }.firstOrNull() ?: ""

    suspend fun setFeedUrl(url: String) {
        prefs.edit { it[KEY_FEED_URL] = url }
    }

    suspend fun getFeedUrl(): String = prefs.data.map { it[KEY_FEED_URL] ?: "" }.firstOrNull() ?: ""

    suspend fun setSegmentationUrl(url: String) {
        prefs.edit { it[KEY_SEGMENTATION_URL] = url }
    }

    suspend fun getSegmentationUrl(): String =
        prefs.data.map { it[KEY_SEGMENTATION_URL] ?: "" }.firstOrNull() ?: ""

    suspend fun setInpaintingUrl(url: String) {
        // The lambda parameter named prefs shadows the DataStore field; inside the block it is the
        // MutablePreferences being edited, and the setters below use the same shape.
        prefs.edit { prefs ->
            prefs[KEY_INPAINTING_URL] = url
        }
    }

    suspend fun getInpaintingUrl(): String =
        prefs.data.map { it[KEY_INPAINTING_URL] ?: "" }.firstOrNull() ?: ""

    suspend fun setFirstRun(value: Boolean) {
        prefs.edit { prefs ->
            prefs[KEY_FIRST_TIME_FLAG] = value
        }
    }

    // Defaults to true, so a fresh install reads true until setFirstRun(false) has been stored.
    suspend fun isFirstRun(): Boolean = prefs.data.map { it[KEY_FIRST_TIME_FLAG] ?: true }.firstOrNull() ?: true

    suspend fun setGeneratedImage(value: Boolean) {
        prefs.edit { prefs ->
            prefs[KEY_GENERATED_IMAGE] = value
        }
    }

    suspend fun isGeneratedImage(): Boolean =
        prefs.data.map { it[KEY_GENERATED_IMAGE] ?: false }.firstOrNull() ?: false

    // Blocking variant: runBlocking holds the calling thread until the first snapshot has been
    // read from disk, which lets non-suspending code call it; from a coroutine,
    // isEnabledFreeSubscriptionAsync reads the same key without blocking.
    fun isEnabledFreeSubscription(): Boolean = runBlocking {
        prefs.data.map {
            it[KEY_ENABLED_FREE_SUBSCRIPTION] ?: false
        }.firstOrNull() ?: false
    }

    suspend fun isEnabledFreeSubscriptionAsync(): Boolean =
        prefs.data.map {
            it[KEY_ENABLED_FREE_SUBSCRIPTION] ?: false
        }.firstOrNull() ?: false

    // Writes the key read by both isEnabledFreeSubscription and isEnabledFreeSubscriptionAsync.
    suspend fun setFreeSubscriptionState(value: Boolean) {
        prefs.edit { prefs ->
            prefs[KEY_ENABLED_FREE_SUBSCRIPTION] = value
        }
    }

    suspend fun setEnableStripeSubscription(value: Boolean) {
        prefs.edit { prefs ->
            prefs[KEY_ENABLED_STRIPE_SUBSCRIPTION] = value
        }
    }

    // The Stripe switch is a separate key from the free-subscription one; both default to false,
    // and setting one leaves the other unchanged.
    suspend fun isEnabledStripeSubscription(): Boolean =
        prefs.data.map { it[KEY_ENABLED_STRIPE_SUBSCRIPTION] ?: false }.firstOrNull() ?: false

    suspend fun setStripePlanId(value: String) {
        prefs.edit { prefs ->
            prefs[KEY_STRIPE_PLAN_ID] = value
        }
    }

    // Unlike the URL getters, the Stripe plan id getters have no default and return null when the
    // key was never set.
    suspend fun getStripePlanId(): String? = prefs.data.map { it[KEY_STRIPE_PLAN_ID] }.firstOrNull()

    suspend fun setStripeMonthPlanId(value: String) {
        prefs.edit { prefs ->
            prefs[KEY_STRIPE_MONTH_PLAN_ID] = value
        }
    }

    suspend fun getStripeMonthPlanId(): String? =
        prefs.data.map { it[KEY_STRIPE_MONTH_PLAN_ID] }.firstOrNull()

    suspend fun setStripeYearPlanId(value: String) {
        prefs.edit { prefs ->
            prefs[KEY_STRIPE_YEAR_PLAN_ID] = value
        }
    }

    suspend fun getStripeYearPlanId(): String? =
        prefs.data.map { it[KEY_STRIPE_YEAR_PLAN_ID] }.firstOrNull()

    suspend fun setStripeTrialDays(value: Int) {
        prefs.edit { prefs ->
            prefs[KEY_STRIPE_TRIAL_DAYS] = value
        }
    }

    // An unset key yields 0, the same as an explicit 0.
    suspend fun getStripeTrialDays(): Int = prefs.data.map { it[KEY_STRIPE_TRIAL_DAYS] ?: 0 }.firstOrNull() ?: 0

    suspend fun getReferralUser(): String? =
        prefs.data.map { it[KEY_REFERRAL_USER] }.firstOrNull()

    // Preferences cannot hold a null value, so null deletes the key, and getReferralUser then
    // returns null as it did before any write.
    suspend fun setReferralUser(data: String?) {
        prefs.edit { prefs ->
            if (data == null) prefs.remove(KEY_REFERRAL_USER) else prefs[KEY_REFERRAL_USER] = data
        }
    }

    // Both referral coin counters default to 0 and are stored independently.
    suspend fun getCountReferralBonusCoins(): Int =
        prefs.data.map { it[KEY_REFERRAL_COUNT_REFERRAL_BONUS_COINS] ?: 0 }.firstOrNull() ?: 0

    // Overwrites the count; nothing here increments it, so a caller adding coins must read, add
    // and set, which are two separate transactions rather than one atomic update.
    suspend fun setCountReferralBonusCoins(data: Int) {
        prefs.edit { prefs ->
            prefs[KEY_REFERRAL_COUNT_REFERRAL_BONUS_COINS] = data
        }
    }

    suspend fun getCountUserBonusCoins(): Int =
        prefs.data.map { it[KEY_REFERRAL_COUNT_USER_BONUS_COINS] ?: 0 }.firstOrNull() ?: 0

    suspend fun setCountUserBonusCoins(data: Int) {
        prefs.edit { prefs ->
            prefs[KEY_REFERRAL_COUNT_USER_BONUS_COINS] = data
        }
    }

    // Five name and text pairs, each under its own key and each defaulting to ""; setting a name
    // does not touch its matching text.
    suspend fun getPaywallCommentNameFirst(): String =
        prefs.data.map { it[KEY_PAYWALL_COMMENT_NAME_FIRST] ?: "" }.firstOrNull() ?: ""

    suspend fun setPaywallCommentNameFirst(name: String) {
        prefs.edit { prefs ->
            prefs[KEY_PAYWALL_COMMENT_NAME_FIRST] = name
        }
    }

    suspend fun getPaywallCommentTextFirst(): String =
        prefs.data.map { it[KEY_PAYWALL_COMMENT_TEXT_FIRST] ?: "" }.firstOrNull() ?: ""

    suspend fun setPaywallCommentTextFirst(text: String) {
        prefs.edit { prefs ->
            prefs[KEY_PAYWALL_COMMENT_TEXT_FIRST] = text
        }
    }

    suspend fun getPaywallCommentNameSecond(): String =
        prefs.data.map { it[KEY_PAYWALL_COMMENT_NAME_SECOND] ?: "" }.firstOrNull() ?: ""

    suspend fun setPaywallCommentNameSecond(name: String) {
        prefs.edit { prefs ->
            prefs[KEY_PAYWALL_COMMENT_NAME_SECOND] = name
        }
    }

    suspend fun getPaywallCommentTextSecond(): String =
        prefs.data.map { it[KEY_PAYWALL_COMMENT_TEXT_SECOND] ?: "" }.firstOrNull() ?: ""

    suspend fun setPaywallCommentTextSecond(text: String) {
        prefs.edit { prefs ->
            prefs[KEY_PAYWALL_COMMENT_TEXT_SECOND] = text
        }
    }

    suspend fun getPaywallCommentNameThird(): String =
        prefs.data.map { it[KEY_PAYWALL_COMMENT_NAME_THIRD] ?: "" }.firstOrNull() ?: ""

    suspend fun setPaywallCommentNameThird(name: String) {
        prefs.edit { prefs ->
            prefs[KEY_PAYWALL_COMMENT_NAME_THIRD] = name
        }
    }

    suspend fun getPaywallCommentTextThird(): String =
        prefs.data.map { it[KEY_PAYWALL_COMMENT_TEXT_THIRD] ?: "" }.firstOrNull() ?: ""

    suspend fun setPaywallCommentTextThird(text: String) {
        prefs.edit { prefs ->
            prefs[KEY_PAYWALL_COMMENT_TEXT_THIRD] = text
        }
    }

    suspend fun getPaywallCommentNameFourth(): String =
        prefs.data.map { it[KEY_PAYWALL_COMMENT_NAME_FOURTH] ?: "" }.firstOrNull() ?: ""

    suspend fun setPaywallCommentNameFourth(name: String) {
        prefs.edit { prefs ->
            prefs[KEY_PAYWALL_COMMENT_NAME_FOURTH] = name
        }
    }

    suspend fun getPaywallCommentTextFourth(): String =
        prefs.data.map { it[KEY_PAYWALL_COMMENT_TEXT_FOURTH] ?: "" }.firstOrNull() ?: ""

    suspend fun setPaywallCommentTextFourth(text: String) {
        prefs.edit { prefs ->
            prefs[KEY_PAYWALL_COMMENT_TEXT_FOURTH] = text
        }
    }

    suspend fun getPaywallCommentNameFifth(): String =
        prefs.data.map { it[KEY_PAYWALL_COMMENT_NAME_FIFTH] ?: "" }.firstOrNull() ?: ""

    suspend fun setPaywallCommentNameFifth(name: String) {
        prefs.edit { prefs ->
            prefs[KEY_PAYWALL_COMMENT_NAME_FIFTH] = name
        }
    }

    suspend fun getPaywallCommentTextFifth(): String =
        prefs.data.map { it[KEY_PAYWALL_COMMENT_TEXT_FIFTH] ?: "" }.firstOrNull() ?: ""

    suspend fun setPaywallCommentTextFifth(text: String) {
        prefs.edit { prefs ->
            prefs[KEY_PAYWALL_COMMENT_TEXT_FIFTH] = text
        }
    }

    // The threshold and the current count are separate keys, both defaulting to 0; this class only
    // stores them and never compares them. Example: after setNeedGeneratedImagesForRate(3) and
    // setGeneratedImagesForRate(2), the two getters return 3 and 2, and nothing else changes.
    suspend fun getNeedGeneratedImagesForRate(): Int =
        prefs.data.map { it[KEY_RATE_NEED_GENERATED_IMAGES] ?: 0 }.firstOrNull() ?: 0

    suspend fun setNeedGeneratedImagesForRate(count: Int) {
        prefs.edit { prefs ->
            prefs[KEY_RATE_NEED_GENERATED_IMAGES] = count
        }
    }

    suspend fun getGeneratedImagesForRate(): Int =
        prefs.data.map { it[KEY_RATE_GENERATED_IMAGES] ?: 0 }.firstOrNull() ?: 0

    suspend fun setGeneratedImagesForRate(count: Int) {
        prefs.edit { prefs ->
            prefs[KEY_RATE_GENERATED_IMAGES] = count
        }
    }

    // The same threshold-and-counter pair for app starts, also defaulting to 0.
    suspend fun getNeedCountStartedAppForReview(): Int =
        prefs.data.map { it[KEY_REVIEW_NEED_COUNT_STARTED_APP] ?: 0 }.firstOrNull() ?: 0

    suspend fun setNeedCountStartedAppForReview(count: Int) {
        prefs.edit { prefs ->
            prefs[KEY_REVIEW_NEED_COUNT_STARTED_APP] = count
        }
    }

    suspend fun getCountStartedAppForReview(): Int =
        prefs.data.map { it[KEY_REVIEW_COUNT_STARTED_APP] ?: 0 }.firstOrNull() ?: 0

    suspend fun setCountStartedAppForReview(count: Int) {
        prefs.edit { prefs ->
            prefs[KEY_REVIEW_COUNT_STARTED_APP] = count
        }
    }

    suspend fun setUserId(id: String) {
        prefs.edit { prefs ->
            prefs[KEY_USER_ID] = id
        }
    }

    // Returns null when no id is stored, either before setUserId or after removeUserId.
    suspend fun getUserId(): String? =
        prefs.data.map { it[KEY_USER_ID] }.firstOrNull()

    // Deletes the key instead of writing an empty string, so getUserId and getUserIdFlow report
    // null.
    suspend fun removeUserId() {
        prefs.edit { prefs ->
            prefs.remove(KEY_USER_ID)
        }
    }

    // The flow maps every new snapshot of the whole store, so collectors can see the same id
    // repeated when an unrelated key changes.
    fun getUserIdFlow(): Flow<String?> = prefs.data.map { it[KEY_USER_ID] }

    // Only ever writes true; nothing in this class resets the flag, so once it is set the getter
    // returns true for the life of the stored data.
    suspend fun setFirstRealtimeImageGeneratedDialogShown() {
        prefs.edit {
            it[FIRST_REALTIME_IMAGE_GENERATED_DIALOG_SHOWN] = true
        }
    }

    suspend fun getFirstRealtimeImageGeneratedDialogShown(): Boolean =
        prefs.data.map { it[FIRST_REALTIME_IMAGE_GENERATED_DIALOG_SHOWN] ?: false }.firstOrNull() ?: false

    // Each key's string, not its Kotlin name, identifies the stored entry, so changing a string
    // makes existing values unreadable under the new key. The keys are internal so the
    // edit-builder functions in this package can use them.
    companion object {
        internal val KEY_USER_ID = stringPreferencesKey("user_id")
        internal val KEY_FEED_URL = stringPreferencesKey("feed_url")
        internal val KEY_SEGMENTATION_URL = stringPreferencesKey("segmentation_url")
        internal val KEY_INPAINTING_URL = stringPreferencesKey("inpainting_url")
        internal val KEY_POLICY_URL = stringPreferencesKey("polisy_url")
        internal val KEY_TERMS_URL = stringPreferencesKey("terms_url")
        internal val KEY_REALTIME_IMAGE_GENERATION_URL =
            stringPreferencesKey("realtime_image_generation_url")
        internal val KEY_VOICE_TO_STORY_URL = stringPreferencesKey("voice_to_story_url")
        internal val KEY_GENERATE_AVATAR_URL = stringPreferencesKey("generate_avatar_url")
        internal val KEY_GENERATE_AVATAR_STORY_URL =
            stringPreferencesKey("generate_avatar_story_url")
        internal val KEY_GENERATE_AUDIO_URL = stringPreferencesKey("generate_audio_url")
        internal val KEY_GENERATE_IMAGE_URL = stringPreferencesKey("generate_image_url")
        internal val KEY_GENERATE_IMAGE_BY_IMAGE_URL =
            stringPreferencesKey("generate_image_by_image_url")
        internal val KEY_GET_USER_POSTS_URL = stringPreferencesKey("get_user_posts_url")
        internal val KEY_GET_STORY_VIDEO_URL = stringPreferencesKey("get_story_video_url")
        internal val KEY_GET_DOWNLOAD_AVATAR_URL = stringPreferencesKey("get_download_avatar_url")
        /**
         * Long keys need Long values on both read and write, which is why the wait and spin
         * setters take Long.
         */
        internal val KEY_STORY_REQUEST_WAIT = longPreferencesKey("story_request_wait")
        internal val KEY_STORY_SPIN_TIME = longPreferencesKey("story_spin_time")
        internal val KEY_UPSCALE_IMAGE_URL = stringPreferencesKey("upscale_image_url")
        internal val KEY_GENERATED_IMAGE = booleanPreferencesKey("generated_image")
        internal val KEY_FIRST_TIME_FLAG = booleanPreferencesKey("first_time_flag")
        internal val KEY_ENABLED_FREE_SUBSCRIPTION =
            booleanPreferencesKey("enabled_free_subscription")
        internal val KEY_ENABLED_STRIPE_SUBSCRIPTION =
            booleanPreferencesKey("enabled_stripe_subscription")
        /**
         * Three plan id keys, a general one plus month and year ones, each read and written
         * independently.
         */
        internal val KEY_STRIPE_PLAN_ID = stringPreferencesKey("stripe_plan_id")
        internal val KEY_STRIPE_MONTH_PLAN_ID = stringPreferencesKey("stripe_month_plan_id")
        internal val KEY_STRIPE_YEAR_PLAN_ID = stringPreferencesKey("stripe_year_plan_id")
        internal val KEY_STRIPE_TRIAL_DAYS = intPreferencesKey("stripe_trial_days")

        /**
         * The referral keys use dotted names; to DataStore they are plain strings and imply no
         * nesting.
         */
        internal val KEY_REFERRAL_USER = stringPreferencesKey("referral.user")
        internal val KEY_REFERRAL_COUNT_REFERRAL_BONUS_COINS =
            intPreferencesKey("referral.coins.referral")
        internal val KEY_REFERRAL_COUNT_USER_BONUS_COINS = intPreferencesKey("referral.coins.user")

        // Paywall
        internal val KEY_PAYWALL_COMMENT_NAME_FIRST = stringPreferencesKey("paywall_comment_name_first")
        internal val KEY_PAYWALL_COMMENT_TEXT_FIRST = stringPreferencesKey("paywall_comment_text_first")
        internal val KEY_PAYWALL_COMMENT_NAME_SECOND = stringPreferencesKey("paywall_comment_name_second")
        internal val KEY_PAYWALL_COMMENT_TEXT_SECOND = stringPreferencesKey("paywall_comment_text_second")
        internal val KEY_PAYWALL_COMMENT_NAME_THIRD = stringPreferencesKey("paywall_comment_name_third")
        internal val KEY_PAYWALL_COMMENT_TEXT_THIRD = stringPreferencesKey("paywall_comment_text_third")
        internal val KEY_PAYWALL_COMMENT_NAME_FOURTH = stringPreferencesKey("paywall_comment_name_fourth")
        internal val KEY_PAYWALL_COMMENT_TEXT_FOURTH = stringPreferencesKey("paywall_comment_text_fourth")
        internal val KEY_PAYWALL_COMMENT_NAME_FIFTH = stringPreferencesKey("paywall_comment_name_fifth")
        internal val KEY_PAYWALL_COMMENT_TEXT_FIFTH = stringPreferencesKey("paywall_comment_text_fifth")

        // Rate
        internal val KEY_RATE_NEED_GENERATED_IMAGES = intPreferencesKey("rate_need_generated_images")
        internal val KEY_RATE_GENERATED_IMAGES = intPreferencesKey("rate_generated_images")
        internal val KEY_VOICE_STORY_TAB_HIDDEN = booleanPreferencesKey("voice_story_tab_hidden")
        internal val KEY_REVIEW_NEED_COUNT_STARTED_APP = intPreferencesKey("review_need_count_started_app")
        internal val KEY_REVIEW_COUNT_STARTED_APP = intPreferencesKey("review_count_started_app")

        internal val FIRST_REALTIME_IMAGE_GENERATED_DIALOG_SHOWN = booleanPreferencesKey(
            "first_realtime_image_generated_dialog_shown"
        )
    }
}
