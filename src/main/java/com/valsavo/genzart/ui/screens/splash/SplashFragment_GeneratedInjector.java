/*
 * Declares a single method that injects dependencies into a SplashFragment instance.
 */
package com.valsavo.genzart.ui.screens.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
