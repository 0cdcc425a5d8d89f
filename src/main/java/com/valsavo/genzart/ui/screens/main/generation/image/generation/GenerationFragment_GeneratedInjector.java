/*
 * Lets the dependency graph fill a GenerationFragment's injected members through one method.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.generation;

public interface GenerationFragment_GeneratedInjector {
  void injectGenerationFragment(GenerationFragment generationFragment);
}
