/*
 * Sets the preferenceStorage field of a SplashFragment from a stored Provider. injectMembers asks
 * the Provider for a PreferenceStorage on each call and hands it to the static
 * injectPreferenceStorage, which does nothing but assign the field. That static method can also be
 * called directly with an existing PreferenceStorage.
 */
package com.jalvovel.milady.feature.splash;

import com.jalvovel.milady.data.preference.PreferenceStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  /**
   * Held unresolved until injectMembers runs, so building the injector requests nothing.
   */
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public SplashFragment_MembersInjector(Provider<PreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new SplashFragment_MembersInjector(preferenceStorageProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // Each call asks the Provider again, so any sharing of one PreferenceStorage across fragments
    // comes from the Provider.
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
  }

  public static void injectPreferenceStorage(SplashFragment instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
