/*
 * Declares the hook that injects dependencies into a ProfileFragment instance.
 */
package com.valsavo.genzart.ui.screens.main.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
