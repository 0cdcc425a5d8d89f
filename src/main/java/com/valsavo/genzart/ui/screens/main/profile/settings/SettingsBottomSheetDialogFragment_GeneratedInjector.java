/*
 * Declares the single method that supplies dependencies to a given
 * SettingsBottomSheetDialogFragment instance.
 */
package com.valsavo.genzart.ui.screens.main.profile.settings;

public interface SettingsBottomSheetDialogFragment_GeneratedInjector {
  void injectSettingsBottomSheetDialogFragment(SettingsBottomSheetDialogFragment fragment);
}
