/*
 * Registers ResetPasswordViewModel with Hilt's view model multibindings. BindsModule puts the
 * injected instance into the string-keyed @HiltViewModelMap map, and KeyModule adds the same name
 * to the key set that marks the view models Hilt builds.
 */
package com.jalvovel.milady.feature.authentication.resetpassword;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ResetPasswordViewModel_HiltModules {
  /**
   * Private, so the holder is not instantiated; it only groups the two modules.
   */
  private ResetPasswordViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The map key must equal the string KeyModule returns exactly. Renaming or moving the view
     * model means changing both strings together.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.jalvovel.milady.feature.authentication.resetpassword.ResetPasswordViewModel")
    public abstract ViewModel binds(ResetPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Static, so Dagger can call it without creating a KeyModule.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.jalvovel.milady.feature.authentication.resetpassword.ResetPasswordViewModel";
    }
  }
}
