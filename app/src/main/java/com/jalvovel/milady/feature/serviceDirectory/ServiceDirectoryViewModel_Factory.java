/*
 * Builds ServiceDirectoryViewModel instances for the dependency graph. get() asks the held
 * provider for a ServiceDirectoryRepository and passes it to newInstance, the single place the
 * constructor is called. create wraps a provider in a new factory.
 */
package com.jalvovel.milady.feature.serviceDirectory;

import com.jalvovel.milady.domain.feature.servicedirectory.repository.ServiceDirectoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceDirectoryViewModel_Factory implements Factory<ServiceDirectoryViewModel> {
  private final Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider;

  public ServiceDirectoryViewModel_Factory(
      Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider) {
    this.serviceDirectoryRepositoryProvider = serviceDirectoryRepositoryProvider;
  }

  @Override
  public ServiceDirectoryViewModel get() {
    // The repository is resolved per call, and each call constructs a new view model.
    return newInstance(serviceDirectoryRepositoryProvider.get());
  }

  public static ServiceDirectoryViewModel_Factory create(
      Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider) {
    return new ServiceDirectoryViewModel_Factory(serviceDirectoryRepositoryProvider);
  }

  /**
   * This can be used without a provider when a repository is already at hand.
   */
  public static ServiceDirectoryViewModel newInstance(
      ServiceDirectoryRepository serviceDirectoryRepository) {
    return new ServiceDirectoryViewModel(serviceDirectoryRepository);
  }
}
