/*
 * Builds CertificateViewModel objects from two Providers, one for ProviderRepository and one for
 * PreferenceStorage. create only wraps the Providers in a new factory and resolves nothing. get()
 * draws one value from each Provider in constructor order and passes them to newInstance, which
 * runs the constructor. newInstance can also be called directly with values already in hand.
 */
package com.jalvovel.milady.feature.training.ViewModel;

import com.jalvovel.milady.data.preference.PreferenceStorage;
import com.jalvovel.milady.domain.feature.provider.repository.ProviderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificateViewModel_Factory implements Factory<CertificateViewModel> {
  /**
   * Neither Provider is called until get() runs.
   */
  private final Provider<ProviderRepository> providerRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public CertificateViewModel_Factory(Provider<ProviderRepository> providerRepositoryProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.providerRepositoryProvider = providerRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public CertificateViewModel get() {
    // Nothing is cached here: every get() asks both Providers again and returns a new
    // CertificateViewModel.
    return newInstance(providerRepositoryProvider.get(), preferenceStorageProvider.get());
  }

  public static CertificateViewModel_Factory create(
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new CertificateViewModel_Factory(providerRepositoryProvider, preferenceStorageProvider);
  }

  public static CertificateViewModel newInstance(ProviderRepository providerRepository,
      PreferenceStorage preferenceStorage) {
    return new CertificateViewModel(providerRepository, preferenceStorage);
  }
}
