/*
 * Declares a single method that takes a DraftModifyFragment and supplies its dependencies.
 */
package com.valsavo.genzart.ui.screens.main.modify.draft;

public interface DraftModifyFragment_GeneratedInjector {
  void injectDraftModifyFragment(DraftModifyFragment draftModifyFragment);
}
