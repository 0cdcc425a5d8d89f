/*
 * Declares the one method through which an AvatarStoryGenerationFragment receives its injected
 * dependencies.
 */
package com.valsavo.genzart.ui.screens.main.avatar.story.generation;

public interface AvatarStoryGenerationFragment_GeneratedInjector {
  void injectAvatarStoryGenerationFragment(AvatarStoryGenerationFragment avatarStoryGenerationFragment);
}
