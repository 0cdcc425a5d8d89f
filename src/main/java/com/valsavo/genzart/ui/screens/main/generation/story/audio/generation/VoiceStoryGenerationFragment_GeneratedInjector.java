/*
 * Declares the one method through which the dependency graph injects VoiceStoryGenerationFragment.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.audio.generation;

public interface VoiceStoryGenerationFragment_GeneratedInjector {
  void injectVoiceStoryGenerationFragment(VoiceStoryGenerationFragment voiceStoryGenerationFragment);
}
