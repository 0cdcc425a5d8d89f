/*
 * Declares the single method that supplies dependencies to a given ProfileImageCropFragment
 * instance.
 */
package com.valsavo.genzart.ui.screens.main.profile.username.crop;

public interface ProfileImageCropFragment_GeneratedInjector {
  void injectProfileImageCropFragment(ProfileImageCropFragment fragment);
}
