/*
 * Declares the hook that injects dependencies into a PostDetailsFragment instance.
 */
package com.valsavo.genzart.ui.screens.main.details;

public interface PostDetailsFragment_GeneratedInjector {
  void injectPostDetailsFragment(PostDetailsFragment postDetailsFragment);
}
