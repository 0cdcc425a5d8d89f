/*
 * Declares the hook through which a ResultFragment receives its injected members.
 */
package com.valsavo.genzart.ui.screens.main.result;

public interface ResultFragment_GeneratedInjector {
  void injectResultFragment(ResultFragment resultFragment);
}
