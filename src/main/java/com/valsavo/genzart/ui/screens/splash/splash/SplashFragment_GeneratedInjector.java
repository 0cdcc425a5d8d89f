/*
 * Declares the member-injection entry point that a component implements to fill SplashFragment's
 * injected fields.
 */
package com.valsavo.genzart.ui.screens.splash.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
