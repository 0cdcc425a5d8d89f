/*
 * Declares the hook that injects dependencies into a given EditProfileFragment instance.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.edit;

public interface EditProfileFragment_GeneratedInjector {
  void injectEditProfileFragment(EditProfileFragment editProfileFragment);
}
