/*
 * Enrolls UserViewModel in Hilt's view-model map under its class-name key, and KeyModule declares
 * that same key in the matching key set.
 */
package com.jalvovel.milady.feature.user;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserViewModel_HiltModules {
  private UserViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the injected UserViewModel to its ViewModel supertype without a method body, so the map
     * holds whatever Dagger supplies for UserViewModel.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.jalvovel.milady.feature.user.UserViewModel")
    public abstract ViewModel binds(UserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.jalvovel.milady.feature.user.UserViewModel";
    }
  }
}
