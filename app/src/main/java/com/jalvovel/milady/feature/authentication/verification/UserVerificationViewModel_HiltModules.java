/*
 * Registers UserVerificationViewModel through two modules. BindsModule maps the key string to the
 * injected view model in the @HiltViewModelMap map, and KeyModule contributes the same string to
 * the key set Hilt checks for view models it can build.
 */
package com.jalvovel.milady.feature.authentication.verification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserVerificationViewModel_HiltModules {
  private UserVerificationViewModel_HiltModules() {}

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
    @StringKey("com.jalvovel.milady.feature.authentication.verification.UserVerificationViewModel")
    public abstract ViewModel binds(UserVerificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.jalvovel.milady.feature.authentication.verification.UserVerificationViewModel";
    }
  }
}
