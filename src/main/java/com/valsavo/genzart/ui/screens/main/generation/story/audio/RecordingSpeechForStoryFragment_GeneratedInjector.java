/*
 * Declares the one method through which the dependency graph injects
 * RecordingSpeechForStoryFragment.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.audio;

public interface RecordingSpeechForStoryFragment_GeneratedInjector {
  void injectRecordingSpeechForStoryFragment(RecordingSpeechForStoryFragment recordingSpeechForStoryFragment);
}
