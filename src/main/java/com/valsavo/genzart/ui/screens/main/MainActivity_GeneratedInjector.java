/*
 * Declares the single method through which a MainActivity instance receives its injected members.
 */
package com.valsavo.genzart.ui.screens.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
