/*
 * Declares one method through which an AvatarPortraitGenerationFragment instance receives its
 * injected dependencies.
 */
package com.valsavo.genzart.ui.screens.main.avatar.portrait.generation;

public interface AvatarPortraitGenerationFragment_GeneratedInjector {
  void injectAvatarPortraitGenerationFragment(
      AvatarPortraitGenerationFragment avatarPortraitGenerationFragment);
}
