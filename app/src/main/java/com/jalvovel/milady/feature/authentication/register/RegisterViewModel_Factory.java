/*
 * Builds RegisterViewModel instances for Dagger from an AuthRepository provider and a
 * PreferenceStorage provider. create stores the two providers. Each get call resolves both
 * providers and passes them to newInstance, which calls the constructor, so every get returns a
 * fresh view model.
 */
package com.jalvovel.milady.feature.authentication.register;

import com.jalvovel.milady.data.preference.PreferenceStorage;
import com.jalvovel.milady.domain.feature.auth.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public RegisterViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public RegisterViewModel get() {
    // The arguments follow the constructor's order: auth repository first, then preference
    // storage.
    return newInstance(authRepositoryProvider.get(), preferenceStorageProvider.get());
  }

  public static RegisterViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new RegisterViewModel_Factory(authRepositoryProvider, preferenceStorageProvider);
  }

  /**
   * Being static, this lets a caller that already holds both dependencies build a view model
   * without providers.
   */
  public static RegisterViewModel newInstance(AuthRepository authRepository,
      PreferenceStorage preferenceStorage) {
    return new RegisterViewModel(authRepository, preferenceStorage);
  }
}
