/*
 * Declares the method a DI component uses to inject CreateFragment's fields.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create;

public interface CreateFragment_GeneratedInjector {
  void injectCreateFragment(CreateFragment createFragment);
}
