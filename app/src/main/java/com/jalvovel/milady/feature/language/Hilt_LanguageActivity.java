package com.jalvovel.milady.feature.language;

import androidx.lifecycle.ViewModelProvider;

import com.jalvovel.milady.feature.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Superclass of LanguageActivity, written as Hilt's Gradle plugin would make it.
 * Fills the activity's injected fields once a context is available (inside super.onCreate); its
 * viewModels() go through Hilt's factory.
 */
public abstract class Hilt_LanguageActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  private final ActivityComponentManager componentManager = new ActivityComponentManager(this);
  private boolean injected = false;

  public Hilt_LanguageActivity() {
    super();
    addOnContextAvailableListener(context -> {
      if (!injected) {
        injected = true;
        ((LanguageActivity_GeneratedInjector) generatedComponent()).injectLanguageActivity((LanguageActivity) this);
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
