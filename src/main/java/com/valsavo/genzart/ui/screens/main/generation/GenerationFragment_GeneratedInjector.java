/*
 * Declares the hook that injects dependencies into a GenerationFragment instance.
 */
package com.valsavo.genzart.ui.screens.main.generation;

public interface GenerationFragment_GeneratedInjector {
  void injectGenerationFragment(GenerationFragment generationFragment);
}
