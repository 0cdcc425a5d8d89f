/*
 * Declares the method a DI component uses to inject CreateAudioFragment's fields.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.audio.create;

public interface CreateAudioFragment_GeneratedInjector {
  void injectCreateAudioFragment(CreateAudioFragment createAudioFragment);
}
