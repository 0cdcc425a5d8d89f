/*
 * Declares one injection entry point that takes a ResultModifyFragment instance.
 */
package com.valsavo.genzart.ui.screens.main.modify.result;

public interface ResultModifyFragment_GeneratedInjector {
  void injectResultModifyFragment(ResultModifyFragment resultModifyFragment);
}
