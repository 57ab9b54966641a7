/*
 * Registers LessonViewModel under its fully qualified class name in two places. KeyModule adds the
 * name to a set of string keys. BindsModule maps the same name to the injected LessonViewModel,
 * typed as ViewModel.
 */
package com.jalvovel.milady.feature.training.ViewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LessonViewModel_HiltModules {
  private LessonViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds below, so that the key set and the map name the same
      // entry.
      return "com.jalvovel.milady.feature.training.ViewModel.LessonViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.jalvovel.milady.feature.training.ViewModel.LessonViewModel")
    public abstract ViewModel binds(LessonViewModel viewModel);
  }
}
