/*
 * Declares the method that injects dependencies into an OtherProfileFragment instance.
 */
package com.valsavo.genzart.ui.screens.main.profile.other;

public interface OtherProfileFragment_GeneratedInjector {
  void injectOtherProfileFragment(OtherProfileFragment otherProfileFragment);
}
