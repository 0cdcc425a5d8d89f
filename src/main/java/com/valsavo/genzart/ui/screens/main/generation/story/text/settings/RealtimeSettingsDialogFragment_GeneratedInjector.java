/*
 * Declares one method that takes a RealtimeSettingsDialogFragment so an implementing component can
 * inject its dependencies.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.settings;

public interface RealtimeSettingsDialogFragment_GeneratedInjector {
  void injectRealtimeSettingsDialogFragment(
      RealtimeSettingsDialogFragment realtimeSettingsDialogFragment);
}
