/*
 * Gives the application its dependency graph. The component manager keeps a supplier that builds
 * the singleton component with this application as its context. onCreate injects the application's
 * fields through that component, and only then calls the superclass onCreate.
 */
package com.valsavo.genzart.app;

import android.app.Application;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that Hilt's processor would generate for the application: it builds the singleton
 * component (DaggerGanZArt_HiltComponents_SingletonC, which dagger-compiler writes from
 * GanZArt_HiltComponents) and injects the application before its onCreate runs.
 */
public abstract class Hilt_GanZArt extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set before the injection call, so repeated calls to hiltInternalInject inject only once.
   */
  private boolean injected = false;

  /**
   * The supplier runs only when the manager asks for the component. It hands this application to
   * ApplicationContextModule, which supplies the application context binding.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerGanZArt_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_GanZArt.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection must come first so that injected fields are ready for any code reached from
    // super.onCreate.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((GanZArt_GeneratedInjector) generatedComponent()).injectGanZArt(UnsafeCasts.<GanZArt>unsafeCast(this));
    }
  }
}
