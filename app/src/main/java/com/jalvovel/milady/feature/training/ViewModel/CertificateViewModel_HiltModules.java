/*
 * Registers CertificateViewModel in two places under its fully qualified class name. KeyModule
 * adds that name to a set of string keys. BindsModule puts the same name into a map from string
 * keys to ViewModel, bound to the injected CertificateViewModel.
 */
package com.jalvovel.milady.feature.training.ViewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CertificateViewModel_HiltModules {
  private CertificateViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // This string must match the StringKey on binds below, so that the key set and the map name
      // the same entry.
      return "com.jalvovel.milady.feature.training.ViewModel.CertificateViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.jalvovel.milady.feature.training.ViewModel.CertificateViewModel")
    public abstract ViewModel binds(CertificateViewModel viewModel);
  }
}
