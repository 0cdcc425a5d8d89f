/*
 * Declares one method for injecting dependencies into a TakeSelfieFragment.
 */
package com.valsavo.genzart.ui.screens.main.avatar.selfie;

public interface TakeSelfieFragment_GeneratedInjector {
  void injectTakeSelfieFragment(TakeSelfieFragment takeSelfieFragment);
}
