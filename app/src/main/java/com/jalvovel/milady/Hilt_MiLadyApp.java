package com.jalvovel.milady;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Superclass of MiLadyApp in place of Hilt's Gradle plugin. It builds the singleton component on
 * first use and injects the application in onCreate.
 */
public abstract class Hilt_MiLadyApp extends Application implements GeneratedComponentManager<Object> {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerMiLadyApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(this))
          .build());
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((MiLadyApp_GeneratedInjector) generatedComponent()).injectMiLadyApp((MiLadyApp) this);
    }
    super.onCreate();
  }
}
