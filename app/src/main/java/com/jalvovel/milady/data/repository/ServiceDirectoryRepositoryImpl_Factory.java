/*
 * Builds ServiceDirectoryRepositoryImpl objects for Dagger from four providers: the API service,
 * the app database, preference storage and a service-directory mapper. create stores the providers
 * without resolving any of them. Each later get call resolves all four and passes them to
 * newInstance, which runs the constructor, so dependency lookup happens only when a repository is
 * requested.
 */
package com.jalvovel.milady.data.repository;

import com.jalvovel.milady.data.network.api.MiLadyService;
import com.jalvovel.milady.data.network.mapper.ServiceDirectoryMapper;
import com.jalvovel.milady.data.preference.PreferenceStorage;
import com.jalvovel.milady.data.room.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceDirectoryRepositoryImpl_Factory implements Factory<ServiceDirectoryRepositoryImpl> {
  private final Provider<MiLadyService> apiProvider;

  private final Provider<AppDatabase> dbProvider;

  private final Provider<PreferenceStorage> prefStorageProvider;

  private final Provider<ServiceDirectoryMapper> serviceDirectoryMapperProvider;

  public ServiceDirectoryRepositoryImpl_Factory(Provider<MiLadyService> apiProvider,
      Provider<AppDatabase> dbProvider, Provider<PreferenceStorage> prefStorageProvider,
      Provider<ServiceDirectoryMapper> serviceDirectoryMapperProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.prefStorageProvider = prefStorageProvider;
    this.serviceDirectoryMapperProvider = serviceDirectoryMapperProvider;
  }

  @Override
  public ServiceDirectoryRepositoryImpl get() {
    // All four providers are resolved on every call, in argument order, and the results are passed
    // to the constructor, so two calls give two distinct repositories.
    return newInstance(apiProvider.get(), dbProvider.get(), prefStorageProvider.get(), serviceDirectoryMapperProvider.get());
  }

  public static ServiceDirectoryRepositoryImpl_Factory create(Provider<MiLadyService> apiProvider,
      Provider<AppDatabase> dbProvider, Provider<PreferenceStorage> prefStorageProvider,
      Provider<ServiceDirectoryMapper> serviceDirectoryMapperProvider) {
    // Only wraps the providers, and nothing is resolved yet; resolution waits for get.
    return new ServiceDirectoryRepositoryImpl_Factory(apiProvider, dbProvider, prefStorageProvider, serviceDirectoryMapperProvider);
  }

  public static ServiceDirectoryRepositoryImpl newInstance(MiLadyService api, AppDatabase db,
      PreferenceStorage prefStorage, ServiceDirectoryMapper serviceDirectoryMapper) {
    // Argument order must match the constructor's parameters: service, database, preference
    // storage, then mapper.
    return new ServiceDirectoryRepositoryImpl(api, db, prefStorage, serviceDirectoryMapper);
  }
}
