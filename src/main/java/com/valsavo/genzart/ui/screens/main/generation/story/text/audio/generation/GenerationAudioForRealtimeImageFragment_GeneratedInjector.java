package com.valsavo.genzart.ui.screens.main.generation.story.text.audio.generation;

/**
 * Dagger calls this to fill the fields of GenerationAudioForRealtimeImageFragment.
 */
public interface GenerationAudioForRealtimeImageFragment_GeneratedInjector {
  /**
   * Takes the concrete fragment. The base class casts itself to this type before calling, so only
   * that fragment may extend it.
   */
  void injectGenerationAudioForRealtimeImageFragment(GenerationAudioForRealtimeImageFragment generationAudioForRealtimeImageFragment);
}
