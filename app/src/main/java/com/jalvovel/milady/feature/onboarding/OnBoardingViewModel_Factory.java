/*
 * Builds OnBoardingViewModel instances for the dependency graph. get() pulls a PreferenceStorage
 * from the held provider and passes it to newInstance, the single place the constructor is called.
 * create wraps a provider in a new factory.
 */
package com.jalvovel.milady.feature.onboarding;

import com.jalvovel.milady.data.preference.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingViewModel_Factory implements Factory<OnBoardingViewModel> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public OnBoardingViewModel_Factory(
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public OnBoardingViewModel get() {
    // The provider is resolved on each call, and every call yields a new OnBoardingViewModel.
    return newInstance(preferenceStorageProvider.get());
  }

  public static OnBoardingViewModel_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new OnBoardingViewModel_Factory(preferenceStorageProvider);
  }

  public static OnBoardingViewModel newInstance(PreferenceStorage preferenceStorage) {
    return new OnBoardingViewModel(preferenceStorage);
  }
}
