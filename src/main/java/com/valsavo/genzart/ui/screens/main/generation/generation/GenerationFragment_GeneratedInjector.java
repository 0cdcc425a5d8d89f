/*
 * Lets the dependency graph inject the members of a given GenerationFragment.
 */
package com.valsavo.genzart.ui.screens.main.generation.generation;

public interface GenerationFragment_GeneratedInjector {
  void injectGenerationFragment(GenerationFragment generationFragment);
}
