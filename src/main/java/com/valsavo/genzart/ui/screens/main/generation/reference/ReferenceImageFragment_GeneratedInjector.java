/*
 * Declares the hook through which a ReferenceImageFragment instance receives its injected members.
 */
package com.valsavo.genzart.ui.screens.main.generation.reference;

public interface ReferenceImageFragment_GeneratedInjector {
  void injectReferenceImageFragment(ReferenceImageFragment referenceImageFragment);
}
