/*
 * Lets the dependency graph inject the members of a given CreateFragment.
 */
package com.valsavo.genzart.ui.screens.main.generation.create;

public interface CreateFragment_GeneratedInjector {
  void injectCreateFragment(CreateFragment createFragment);
}
