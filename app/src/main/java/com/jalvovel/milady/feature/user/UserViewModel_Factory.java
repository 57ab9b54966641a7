/*
 * Creates UserViewModel objects for Dagger by pulling a UserRepository and a PreferenceStorage
 * from the stored providers on each get() and handing them to newInstance. The static create and
 * newInstance methods let code wire up the factory or build the view model directly.
 */
package com.jalvovel.milady.feature.user;

import com.jalvovel.milady.data.preference.PreferenceStorage;
import com.jalvovel.milady.domain.feature.user.respository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferenceStorage> prefStorageProvider;

  public UserViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceStorage> prefStorageProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.prefStorageProvider = prefStorageProvider;
  }

  /**
   * Nothing is cached here, so two calls return two distinct view models.
   */
  @Override
  public UserViewModel get() {
    return newInstance(userRepositoryProvider.get(), prefStorageProvider.get());
  }

  public static UserViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceStorage> prefStorageProvider) {
    return new UserViewModel_Factory(userRepositoryProvider, prefStorageProvider);
  }

  public static UserViewModel newInstance(UserRepository userRepository,
      PreferenceStorage prefStorage) {
    return new UserViewModel(userRepository, prefStorage);
  }
}
