/*
 * Gives Hilt one method that injects dependencies into an existing WelcomeFragment.
 */
package com.valsavo.genzart.ui.screens.splash.welcome;

public interface WelcomeFragment_GeneratedInjector {
  void injectWelcomeFragment(WelcomeFragment welcomeFragment);
}
