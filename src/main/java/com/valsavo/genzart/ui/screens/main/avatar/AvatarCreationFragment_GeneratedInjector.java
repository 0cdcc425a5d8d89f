/*
 * Declares the single method through which an AvatarCreationFragment instance receives its
 * injected members.
 */
package com.valsavo.genzart.ui.screens.main.avatar;

public interface AvatarCreationFragment_GeneratedInjector {
  void injectAvatarCreationFragment(AvatarCreationFragment avatarCreationFragment);
}
