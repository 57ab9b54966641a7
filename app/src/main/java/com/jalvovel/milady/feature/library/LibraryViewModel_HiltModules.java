/*
 * Registers LibraryViewModel with Hilt's view-model lookup in two parts. KeyModule adds the
 * class-name key to the HiltViewModelMap key set. BindsModule puts the view model into the
 * HiltViewModelMap under the same string key.
 */
package com.jalvovel.milady.feature.library;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LibraryViewModel_HiltModules {
  private LibraryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // This must match the @StringKey below exactly, or the key set and the map fall out of step.
      return "com.jalvovel.milady.feature.library.LibraryViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.jalvovel.milady.feature.library.LibraryViewModel")
    public abstract ViewModel binds(LibraryViewModel vm);
  }
}
