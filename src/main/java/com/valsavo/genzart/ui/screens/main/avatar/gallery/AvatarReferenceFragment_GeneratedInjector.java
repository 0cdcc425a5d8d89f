/*
 * Declares one method through which an AvatarReferenceFragment instance receives its dependencies.
 */
package com.valsavo.genzart.ui.screens.main.avatar.gallery;

public interface AvatarReferenceFragment_GeneratedInjector {
  void injectAvatarReferenceFragment(AvatarReferenceFragment avatarReferenceFragment);
}
