/*
 * Gives InitialActivity its PreferenceStorage by writing the activity's field directly.
 * injectMembers asks the held provider for a value on every call and passes it to the static
 * injectPreferenceStorage, which does the assignment.
 */
package com.jalvovel.milady.entry.initial;

import com.jalvovel.milady.data.preference.PreferenceStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitialActivity_MembersInjector implements MembersInjector<InitialActivity> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public InitialActivity_MembersInjector(
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  public static MembersInjector<InitialActivity> create(
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new InitialActivity_MembersInjector(preferenceStorageProvider);
  }

  @Override
  public void injectMembers(InitialActivity instance) {
    // The value is fetched only when injection runs, so the provider's scope decides whether
    // several activities share one PreferenceStorage.
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
  }

  public static void injectPreferenceStorage(InitialActivity instance,
      PreferenceStorage preferenceStorage) {
    // The field is assigned directly, so preferenceStorage in InitialActivity must stay
    // non-private and not final.
    instance.preferenceStorage = preferenceStorage;
  }
}
