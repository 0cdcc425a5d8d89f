/*
 * Lets the dependency graph fill a ResultFragment's injected members through one method.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.result;

public interface ResultFragment_GeneratedInjector {
  void injectResultFragment(ResultFragment resultFragment);
}
