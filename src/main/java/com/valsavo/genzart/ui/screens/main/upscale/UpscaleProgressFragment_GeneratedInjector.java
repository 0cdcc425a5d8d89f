/*
 * Declares the one method Hilt calls to inject dependencies into an UpscaleProgressFragment.
 */
package com.valsavo.genzart.ui.screens.main.upscale;

public interface UpscaleProgressFragment_GeneratedInjector {
  void injectUpscaleProgressFragment(UpscaleProgressFragment upscaleProgressFragment);
}
