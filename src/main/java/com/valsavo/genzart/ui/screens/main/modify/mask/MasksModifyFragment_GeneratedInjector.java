/*
 * Declares a single injection entry point that takes a MasksModifyFragment instance.
 */
package com.valsavo.genzart.ui.screens.main.modify.mask;

public interface MasksModifyFragment_GeneratedInjector {
  void injectMasksModifyFragment(MasksModifyFragment masksModifyFragment);
}
