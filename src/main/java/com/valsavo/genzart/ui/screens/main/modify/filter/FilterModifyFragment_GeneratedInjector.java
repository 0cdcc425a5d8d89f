/*
 * Declares a single method that takes a FilterModifyFragment and supplies its dependencies.
 */
package com.valsavo.genzart.ui.screens.main.modify.filter;

public interface FilterModifyFragment_GeneratedInjector {
  void injectFilterModifyFragment(FilterModifyFragment filterModifyFragment);
}
