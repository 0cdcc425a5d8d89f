/*
 * Declares the hook through which a ResultFragment instance receives its injected members.
 */
package com.valsavo.genzart.ui.screens.main.generation.result;

public interface ResultFragment_GeneratedInjector {
  void injectResultFragment(ResultFragment resultFragment);
}
