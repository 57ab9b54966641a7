/*
 * Gives MainActivity its PreferenceStorage by writing the activity's field directly. injectMembers
 * asks the held provider for a value on every call and hands it to the static
 * injectPreferenceStorage, which does the assignment.
 */
package com.jalvovel.milady.entry.main;

import com.jalvovel.milady.data.preference.PreferenceStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public MainActivity_MembersInjector(Provider<PreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new MainActivity_MembersInjector(preferenceStorageProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The value is fetched only at injection time, so the provider's scope decides whether
    // activities share one PreferenceStorage.
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
  }

  public static void injectPreferenceStorage(MainActivity instance,
      PreferenceStorage preferenceStorage) {
    // The field is written directly, so preferenceStorage in MainActivity must stay non-private
    // and not final.
    instance.preferenceStorage = preferenceStorage;
  }
}
