/*
 * Registers ForgotPasswordViewModel with Hilt's view model lookup under its fully qualified class
 * name. BindsModule contributes the instance to the map keyed by that string. KeyModule
 * contributes the same string to the key set, so the map entry and the key must agree.
 */
package com.jalvovel.milady.feature.authentication.forgotpassword;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForgotPasswordViewModel_HiltModules {
  private ForgotPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.jalvovel.milady.feature.authentication.forgotpassword.ForgotPasswordViewModel")
    public abstract ViewModel binds(ForgotPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // This string must equal the StringKey above character for character, or the key set and the
      // map will disagree.
      return "com.jalvovel.milady.feature.authentication.forgotpassword.ForgotPasswordViewModel";
    }
  }
}
