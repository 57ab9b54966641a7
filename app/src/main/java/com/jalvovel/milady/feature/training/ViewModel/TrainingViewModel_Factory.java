/*
 * Builds TrainingViewModel instances for Dagger. The factory holds two providers, and each get()
 * call asks both of them for a value and passes the results to the constructor through
 * newInstance. Callers that already hold the dependencies can call newInstance directly and skip
 * the providers.
 */
package com.jalvovel.milady.feature.training.ViewModel;

import com.jalvovel.milady.data.preference.PreferenceStorage;
import com.jalvovel.milady.domain.feature.provider.repository.ProviderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingViewModel_Factory implements Factory<TrainingViewModel> {
  private final Provider<ProviderRepository> providerRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public TrainingViewModel_Factory(Provider<ProviderRepository> providerRepositoryProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.providerRepositoryProvider = providerRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  /**
   * Runs on every request and fetches the repository first, then the preference storage. Whether
   * those objects are shared between view models depends on how their providers are scoped.
   */
  @Override
  public TrainingViewModel get() {
    return newInstance(providerRepositoryProvider.get(), preferenceStorageProvider.get());
  }

  public static TrainingViewModel_Factory create(
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new TrainingViewModel_Factory(providerRepositoryProvider, preferenceStorageProvider);
  }

  public static TrainingViewModel newInstance(ProviderRepository providerRepository,
      PreferenceStorage preferenceStorage) {
    return new TrainingViewModel(providerRepository, preferenceStorage);
  }
}
