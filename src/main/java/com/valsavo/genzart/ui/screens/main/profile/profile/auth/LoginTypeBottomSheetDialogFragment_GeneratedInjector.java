/*
 * Declares the one hook that injects dependencies into a given LoginTypeBottomSheetDialogFragment
 * instance.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.auth;

public interface LoginTypeBottomSheetDialogFragment_GeneratedInjector {
  void injectLoginTypeBottomSheetDialogFragment(
      LoginTypeBottomSheetDialogFragment loginTypeBottomSheetDialogFragment);
}
