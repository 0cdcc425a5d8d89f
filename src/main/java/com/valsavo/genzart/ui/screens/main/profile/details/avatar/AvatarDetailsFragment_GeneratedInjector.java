/*
 * Declares one method that injects dependencies into a given AvatarDetailsFragment.
 */
package com.valsavo.genzart.ui.screens.main.profile.details.avatar;

public interface AvatarDetailsFragment_GeneratedInjector {
  void injectAvatarDetailsFragment(AvatarDetailsFragment avatarDetailsFragment);
}
