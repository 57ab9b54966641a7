/*
 * Sets LanguageActivity's preferenceStorage field from a Provider. injectMembers pulls one
 * PreferenceStorage from the held provider and hands it to the static setter. Code that already
 * holds an instance can call that setter directly.
 */
package com.jalvovel.milady.feature.language;

import com.jalvovel.milady.data.preference.PreferenceStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageActivity_MembersInjector implements MembersInjector<LanguageActivity> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public LanguageActivity_MembersInjector(Provider<PreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  public static MembersInjector<LanguageActivity> create(
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new LanguageActivity_MembersInjector(preferenceStorageProvider);
  }

  @Override
  public void injectMembers(LanguageActivity instance) {
    // The provider is asked anew on each call, so every injected activity receives whatever the
    // provider yields at that moment.
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
  }

  public static void injectPreferenceStorage(LanguageActivity instance,
      PreferenceStorage preferenceStorage) {
    // The field is written directly, so it cannot be private in LanguageActivity.
    instance.preferenceStorage = preferenceStorage;
  }
}
