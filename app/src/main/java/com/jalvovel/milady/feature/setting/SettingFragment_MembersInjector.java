/*
 * Sets the preferenceStorage field of a SettingFragment from a stored Provider. injectMembers asks
 * the Provider for a PreferenceStorage on each call and passes it to the static
 * injectPreferenceStorage, which only assigns the field. Other code can call that static method
 * directly when it already holds a PreferenceStorage.
 */
package com.jalvovel.milady.feature.setting;

import com.jalvovel.milady.data.preference.PreferenceStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  /**
   * Held unresolved until injectMembers runs, so no PreferenceStorage is requested when the
   * injector is built.
   */
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public SettingFragment_MembersInjector(Provider<PreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new SettingFragment_MembersInjector(preferenceStorageProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // A new get() on every call, so whether fragments share one PreferenceStorage depends on the
    // Provider, not on this class.
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
  }

  public static void injectPreferenceStorage(SettingFragment instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
