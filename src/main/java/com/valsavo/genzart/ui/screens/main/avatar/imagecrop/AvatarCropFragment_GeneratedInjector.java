/*
 * Declares one method through which an AvatarCropFragment instance receives its dependencies.
 */
package com.valsavo.genzart.ui.screens.main.avatar.imagecrop;

public interface AvatarCropFragment_GeneratedInjector {
  void injectAvatarCropFragment(AvatarCropFragment avatarCropFragment);
}
