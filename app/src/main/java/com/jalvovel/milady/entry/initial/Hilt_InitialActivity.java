package com.jalvovel.milady.entry.initial;

import androidx.lifecycle.ViewModelProvider;

import com.jalvovel.milady.feature.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Superclass of InitialActivity, written as Hilt's Gradle plugin would make it.
 * Fills the activity's injected fields once a context is available (inside super.onCreate); its
 * viewModels() go through Hilt's factory.
 */
public abstract class Hilt_InitialActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  private final ActivityComponentManager componentManager = new ActivityComponentManager(this);
  private boolean injected = false;

  public Hilt_InitialActivity() {
    super();
    addOnContextAvailableListener(context -> {
      if (!injected) {
        injected = true;
        ((InitialActivity_GeneratedInjector) generatedComponent()).injectInitialActivity((InitialActivity) this);
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
