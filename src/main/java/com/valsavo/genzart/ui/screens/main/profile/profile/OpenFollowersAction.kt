/*
 * Calls the followers callback with the profile's id, or an empty string when the profile is null.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile

import com.valsavo.genzart.model.profile.Profile

class OpenFollowersAction(val onFollowersClicked: (String) -> Unit, val profile: Profile?) :
    () -> Unit {
    override fun invoke() = onFollowersClicked(profile?.id.orEmpty())
}
