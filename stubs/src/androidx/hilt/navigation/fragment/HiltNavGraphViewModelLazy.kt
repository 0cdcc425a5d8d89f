// Stand-in for androidx.hilt:hilt-navigation-fragment (not served), not the real library: a view
// model scoped to a navigation graph's back stack entry, made by Hilt's view model factory.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> =
    navGraphViewModels(navGraphId) {
        val backStackEntry = findNavController().getBackStackEntry(navGraphId)
        HiltViewModelFactory.createInternal(
            requireActivity(),
            backStackEntry,
            backStackEntry.arguments,
            backStackEntry.defaultViewModelProviderFactory
        )
    }
