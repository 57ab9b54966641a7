/*
 * Builds UserVerificationViewModel objects from an AuthRepository and a PreferenceStorage, each
 * obtained through a provider that the factory holds. get pulls a value from each provider and
 * passes both to newInstance, which calls the constructor. create is a static shortcut for the
 * constructor.
 */
package com.jalvovel.milady.feature.authentication.verification;

import com.jalvovel.milady.data.preference.PreferenceStorage;
import com.jalvovel.milady.domain.feature.auth.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserVerificationViewModel_Factory implements Factory<UserVerificationViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public UserVerificationViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public UserVerificationViewModel get() {
    // Each call queries both providers, the auth repository first, and returns a new view model,
    // since nothing is cached here.
    return newInstance(authRepositoryProvider.get(), preferenceStorageProvider.get());
  }

  public static UserVerificationViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new UserVerificationViewModel_Factory(authRepositoryProvider, preferenceStorageProvider);
  }

  // Lets callers that already hold both dependencies build the view model without providers.
  public static UserVerificationViewModel newInstance(AuthRepository authRepository,
      PreferenceStorage preferenceStorage) {
    return new UserVerificationViewModel(authRepository, preferenceStorage);
  }
}
