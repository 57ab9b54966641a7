/*
 * Registers ServiceDirectoryViewModel with Hilt's view-model lookup in two parts. KeyModule adds
 * the class-name key to the HiltViewModelMap key set. BindsModule puts the view model into the
 * HiltViewModelMap under that same key.
 */
package com.jalvovel.milady.feature.serviceDirectory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ServiceDirectoryViewModel_HiltModules {
  private ServiceDirectoryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // The key is the view model's fully qualified name, including the camel-case package
      // segment, and it must equal the @StringKey below.
      return "com.jalvovel.milady.feature.serviceDirectory.ServiceDirectoryViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.jalvovel.milady.feature.serviceDirectory.ServiceDirectoryViewModel")
    public abstract ViewModel binds(ServiceDirectoryViewModel vm);
  }
}
