/*
 * Declares one method that injects dependencies into a given RealtimeImageResultFragment.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result;

public interface RealtimeImageResultFragment_GeneratedInjector {
  void injectRealtimeImageResultFragment(RealtimeImageResultFragment realtimeImageResultFragment);
}
