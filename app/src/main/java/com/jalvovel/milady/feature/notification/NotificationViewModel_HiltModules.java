/*
 * Registers NotificationViewModel with Hilt's view-model lookup in two parts. KeyModule adds the
 * class-name key to the HiltViewModelMap key set. BindsModule puts the view model into the
 * HiltViewModelMap under that same key.
 */
package com.jalvovel.milady.feature.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationViewModel_HiltModules {
  private NotificationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // This must equal the @StringKey below character for character, or the key set and the map
      // disagree.
      return "com.jalvovel.milady.feature.notification.NotificationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.jalvovel.milady.feature.notification.NotificationViewModel")
    public abstract ViewModel binds(NotificationViewModel vm);
  }
}
