/*
 * Declares the method that injects dependencies into a FollowersFragment instance.
 */
package com.valsavo.genzart.ui.screens.main.profile.followers;

public interface FollowersFragment_GeneratedInjector {
  void injectFollowersFragment(FollowersFragment followersFragment);
}
