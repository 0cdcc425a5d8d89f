/*
 * Declares the method through which the dependency graph injects a ProfileFragment's members.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
