/*
 * Lets the dependency graph fill a ReferenceImageFragment's injected members through one method.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.reference;

public interface ReferenceImageFragment_GeneratedInjector {
  void injectReferenceImageFragment(ReferenceImageFragment referenceImageFragment);
}
