/*
 * Builds PreTestViewModel objects from three Providers: QuestionSetRepository, ProviderRepository
 * and PreferenceStorage. create wraps the Providers in a new factory without calling any of them.
 * get() pulls one value from each in the constructor's argument order and hands them to
 * newInstance. newInstance only runs the constructor and can also be used directly when the three
 * values are already available.
 */
package com.jalvovel.milady.feature.training.ViewModel;

import com.jalvovel.milady.data.preference.PreferenceStorage;
import com.jalvovel.milady.domain.feature.provider.repository.ProviderRepository;
import com.jalvovel.milady.domain.feature.questionset.repository.QuestionSetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreTestViewModel_Factory implements Factory<PreTestViewModel> {
  /**
   * Kept as a Provider, like the two fields below, and resolved only when get() runs.
   */
  private final Provider<QuestionSetRepository> questionSetRepositoryProvider;

  private final Provider<ProviderRepository> providerRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public PreTestViewModel_Factory(
      Provider<QuestionSetRepository> questionSetRepositoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.questionSetRepositoryProvider = questionSetRepositoryProvider;
    this.providerRepositoryProvider = providerRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public PreTestViewModel get() {
    // Nothing is cached: each call asks all three Providers again and returns a new
    // PreTestViewModel built from what they supply.
    return newInstance(questionSetRepositoryProvider.get(), providerRepositoryProvider.get(), preferenceStorageProvider.get());
  }

  public static PreTestViewModel_Factory create(
      Provider<QuestionSetRepository> questionSetRepositoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new PreTestViewModel_Factory(questionSetRepositoryProvider, providerRepositoryProvider, preferenceStorageProvider);
  }

  public static PreTestViewModel newInstance(QuestionSetRepository questionSetRepository,
      ProviderRepository providerRepository, PreferenceStorage preferenceStorage) {
    return new PreTestViewModel(questionSetRepository, providerRepository, preferenceStorage);
  }
}
