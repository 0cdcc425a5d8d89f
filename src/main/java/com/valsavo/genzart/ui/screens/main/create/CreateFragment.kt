/*
 * Hosts the create screen in a fragment. It starts the view model, renders CreateScreen through
 * Compose, and refreshes on each resume. It also navigates to generation with the current prompt,
 * ratio and filter, and selects the first style whenever a styles list arrives.
 */
package com.valsavo.genzart.ui.screens.main.create

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valsavo.genzart.base.extensions.observe
import com.valsavo.genzart.ui.screens.main.create.model.ImageFilterUiModel
import com.valsavo.genzart.ui.screens.main.create.model.Ratio
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateFragment: VmFragment<CreateScreenViewModel>() {
 val viewModel: CreateScreenViewModel by viewModels()

 override fun init() {
  viewModel.onStart()
 }

 override fun setComposeScreen(): FragmentScreen {
  return {
   CreateScreen(viewModel, ::openGenerationScreen)
  }
 }

 private fun openGenerationScreen() {
  // The casts throw if prompt or ratio is still null, so both must be set before navigating.
  findNavController().navigate(
   CreateFragmentDirections.actionCreateFragmentToGenerationFragment(
    viewModel.prompt.value as String,
    (viewModel.ratioState.value as Ratio).height,
    (viewModel.ratioState.value as Ratio).width,
    viewModel.selectedFilterId
   )
  )
 }

 override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
  super.onViewCreated(view, savedInstanceState)
  observe(
   owner = this,
   liveData = viewModel.styles,
   body = ::handleStyles
  )
 }

 override fun onResume() {
  super.onResume()
  viewModel.onRefresh()
 }

 private fun handleStyles(styles: List<ImageFilterUiModel>?) {
  // A null list is skipped, but an empty one still calls onSelectFirstStyle.
  styles?.run { viewModel.onSelectFirstStyle() }
 }
}
