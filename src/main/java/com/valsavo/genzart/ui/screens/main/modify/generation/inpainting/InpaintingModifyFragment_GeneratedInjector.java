/*
 * Declares a single method that takes an InpaintingModifyFragment and supplies its dependencies.
 */
package com.valsavo.genzart.ui.screens.main.modify.generation.inpainting;

public interface InpaintingModifyFragment_GeneratedInjector {
  void injectInpaintingModifyFragment(InpaintingModifyFragment inpaintingModifyFragment);
}
