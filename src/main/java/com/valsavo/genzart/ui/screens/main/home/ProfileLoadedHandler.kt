/*
 * Wraps HomeViewModel as a (Profile) -> Unit callback that posts each received profile into its
 * _profile holder.
 */
package com.valsavo.genzart.ui.screens.main.home

import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.model.profile.Profile

internal class ProfileLoadedHandler(private val viewModel: HomeViewModel) : (Profile) -> Unit {
    override fun invoke(profile: Profile) {
        viewModel._profile.postValue(profile)
    }
}
