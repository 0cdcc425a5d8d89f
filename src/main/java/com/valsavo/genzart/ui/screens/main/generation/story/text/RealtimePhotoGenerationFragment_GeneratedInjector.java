/*
 * Declares one method that injects dependencies into a given RealtimePhotoGenerationFragment.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text;

public interface RealtimePhotoGenerationFragment_GeneratedInjector {
  void injectRealtimePhotoGenerationFragment(RealtimePhotoGenerationFragment realtimePhotoGenerationFragment);
}
