/*
 * Declares the member-injection entry point that a component implements to fill AuthFragment's
 * injected fields.
 */
package com.valsavo.genzart.ui.screens.splash.auth;

public interface AuthFragment_GeneratedInjector {
  void injectAuthFragment(AuthFragment authFragment);
}
