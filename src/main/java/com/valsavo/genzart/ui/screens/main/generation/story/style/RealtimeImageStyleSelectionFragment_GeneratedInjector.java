/*
 * Declares the one method through which the dependency graph injects
 * RealtimeImageStyleSelectionFragment.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.style;

public interface RealtimeImageStyleSelectionFragment_GeneratedInjector {
  void injectRealtimeImageStyleSelectionFragment(
      RealtimeImageStyleSelectionFragment realtimeImageStyleSelectionFragment);
}
