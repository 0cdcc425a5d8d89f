package com.valsavo.genzart.ui.screens.main.profile.profile.auth

import androidx.annotation.DrawableRes
import com.braralix.genzart.R

/**
 * An account provider offered for signing in: its icon and the name shown after "Continue with".
 */
enum class LoginProvider(@DrawableRes val iconId: Int, val value: String) {
    /**
     * This is the only provider offered. Each entry pairs its drawable with the label shown to the
     * user.
     */
    Google(R.drawable.ic_google, "Google")
}
