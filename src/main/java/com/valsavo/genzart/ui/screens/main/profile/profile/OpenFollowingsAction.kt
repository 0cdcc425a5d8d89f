/*
 * Calls the followings callback with the profile's id; a null profile still triggers the call,
 * with an empty string.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile

import com.valsavo.genzart.model.profile.Profile

class OpenFollowingsAction(
    val onFollowingsClicked: (String) -> Unit,
    val profile: Profile?
) : () -> Unit {
    override fun invoke() = onFollowingsClicked(profile?.id.orEmpty())
}
