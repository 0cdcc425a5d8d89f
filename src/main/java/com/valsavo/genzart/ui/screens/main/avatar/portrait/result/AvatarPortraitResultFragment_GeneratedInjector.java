/*
 * Declares one method that receives an AvatarPortraitResultFragment so its dependencies can be
 * injected.
 */
package com.valsavo.genzart.ui.screens.main.avatar.portrait.result;

public interface AvatarPortraitResultFragment_GeneratedInjector {
  void injectAvatarPortraitResultFragment(AvatarPortraitResultFragment avatarPortraitResultFragment);
}
