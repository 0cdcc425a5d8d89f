/*
 * Declares the method through which an AvatarStoryResultFragment receives injected dependencies.
 */
package com.valsavo.genzart.ui.screens.main.avatar.story.result;

public interface AvatarStoryResultFragment_GeneratedInjector {
  void injectAvatarStoryResultFragment(AvatarStoryResultFragment avatarStoryResultFragment);
}
