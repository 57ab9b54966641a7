/*
 * Builds OTPViewModel instances for Dagger from an AuthRepository provider. get resolves the
 * provider on each call and passes the result to newInstance, so every call yields a new view
 * model.
 */
package com.jalvovel.milady.feature.authentication.otp;

import com.jalvovel.milady.domain.feature.auth.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OTPViewModel_Factory implements Factory<OTPViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public OTPViewModel_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public OTPViewModel get() {
    // The repository is resolved here, not in the constructor, so creating the factory never
    // builds an AuthRepository.
    return newInstance(authRepositoryProvider.get());
  }

  public static OTPViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new OTPViewModel_Factory(authRepositoryProvider);
  }

  public static OTPViewModel newInstance(AuthRepository authRepository) {
    return new OTPViewModel(authRepository);
  }
}
