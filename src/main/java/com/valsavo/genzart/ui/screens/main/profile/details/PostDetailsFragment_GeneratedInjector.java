/*
 * Declares one method that injects dependencies into a given PostDetailsFragment.
 */
package com.valsavo.genzart.ui.screens.main.profile.details;

public interface PostDetailsFragment_GeneratedInjector {
  void injectPostDetailsFragment(PostDetailsFragment postDetailsFragment);
}
