/*
 * Forwards a no-argument callback to the view model's refreshFollowingsAndFollowers method.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile

class RefreshFollowingsAndFollowersAction(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() = viewModel.refreshFollowingsAndFollowers()
}
