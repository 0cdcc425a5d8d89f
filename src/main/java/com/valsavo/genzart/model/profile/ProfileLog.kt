/*
 * Describes one log entry: an action, a message and its source class, bundled with snapshots of
 * the device, the profile and the app build.
 */
package com.valsavo.genzart.model.profile

import android.os.Build
import java.util.Date

/**
 * Only creationDate and the nested Device and ApplicationInfo values have defaults; creationDate
 * takes the moment the object is constructed.
 */
data class ProfileLog(
    val id: String,
    val creationDate: Date = Date(),
    val action: LogAction,
    val message: String,
    val sourceClass: String,
    val deviceInfo: Device,
    val profileInfo: ProfileInfo,
    val applicationInfo: ApplicationInfo
) {

    enum class LogAction {
        AUTH, LOGOUT, PURCHASE_BUY, PURCHASE_CHECK, SYNC_PROFILE, SELECT_STYLE, GENERATE_POST,
        SUBSCRIPTION_UPDATE, BILLING_SERVICE_ERROR, HANDLE_PROFILE_FROM_STYLE_SCREEN, USE_COINS,
        FETCH_REMOTE_CONFIG_ERROR, FETCH_REFERRAL_ERROR, CHECK_AUTH_TYPE_ERROR, AUTH_ERROR, CREATE_USER_ERROR
    }

    data class ProfileInfo(
        val auth: Boolean,
        val subscription: String,
        val email: String,
    )

    /**
     * Each field defaults to the matching android.os.Build value, so a no-argument Device()
     * describes the device the code is running on.
     */
    data class Device(
        val model: String = Build.MODEL,
        val androidVersion: String = Build.VERSION.RELEASE,
        val sdk: Int = Build.VERSION.SDK_INT,
        val manufacture: String = Build.MANUFACTURER,
        val brand: String = Build.BRAND,
        val fingerprint: String = Build.FINGERPRINT
    )

    /**
     * These defaults are literals, not read from the package at runtime, so other values must be
     * passed in explicitly.
     */
    data class ApplicationInfo(
        val versionCode: Int = 112,
        val versionName: String = "4.5.0"
    )
}
