/*
 * Declares a single method that injects dependencies into a SettingsBottomSheetDialogFragment
 * instance.
 */
package com.valsavo.genzart.ui.screens.main.settings;

public interface SettingsBottomSheetDialogFragment_GeneratedInjector {
  void injectSettingsBottomSheetDialogFragment(
      SettingsBottomSheetDialogFragment settingsBottomSheetDialogFragment);
}
