/*
 * Declares the hook that injects dependencies into a CreateFragment instance.
 */
package com.valsavo.genzart.ui.screens.main.create;

public interface CreateFragment_GeneratedInjector {
  void injectCreateFragment(CreateFragment createFragment);
}
