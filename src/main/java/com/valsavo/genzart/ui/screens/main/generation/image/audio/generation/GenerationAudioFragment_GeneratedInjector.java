/*
 * Declares the method a DI component uses to inject GenerationAudioFragment's fields.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.audio.generation;

public interface GenerationAudioFragment_GeneratedInjector {
  void injectGenerationAudioFragment(GenerationAudioFragment generationAudioFragment);
}
