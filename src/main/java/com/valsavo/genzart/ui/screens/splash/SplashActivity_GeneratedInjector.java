/*
 * Declares the member-injection entry point that a component implements to fill SplashActivity's
 * injected fields.
 */
package com.valsavo.genzart.ui.screens.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
