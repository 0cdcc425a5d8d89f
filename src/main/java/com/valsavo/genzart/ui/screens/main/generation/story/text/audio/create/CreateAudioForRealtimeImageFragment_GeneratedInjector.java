package com.valsavo.genzart.ui.screens.main.generation.story.text.audio.create;

/**
 * Dagger calls this to fill the fields of CreateAudioForRealtimeImageFragment.
 */
public interface CreateAudioForRealtimeImageFragment_GeneratedInjector {
  /**
   * Takes the concrete fragment. The base class casts itself to this type before calling.
   */
  void injectCreateAudioForRealtimeImageFragment(CreateAudioForRealtimeImageFragment createAudioForRealtimeImageFragment);
}
