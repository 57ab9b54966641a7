/*
 * Builds TrainingRepositoryImpl objects for Dagger from three providers: the API service, the app
 * database and a provider mapper. create keeps the providers, and get resolves them and calls
 * newInstance, which runs the constructor.
 */
package com.jalvovel.milady.data.repository;

import com.jalvovel.milady.data.network.api.MiLadyService;
import com.jalvovel.milady.data.network.mapper.ProviderMapper;
import com.jalvovel.milady.data.room.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingRepositoryImpl_Factory implements Factory<TrainingRepositoryImpl> {
  private final Provider<MiLadyService> apiProvider;

  private final Provider<AppDatabase> dbProvider;

  private final Provider<ProviderMapper> providerMapperProvider;

  public TrainingRepositoryImpl_Factory(Provider<MiLadyService> apiProvider,
      Provider<AppDatabase> dbProvider, Provider<ProviderMapper> providerMapperProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.providerMapperProvider = providerMapperProvider;
  }

  @Override
  public TrainingRepositoryImpl get() {
    // Each call resolves the three providers left to right and constructs a fresh repository from
    // the results.
    return newInstance(apiProvider.get(), dbProvider.get(), providerMapperProvider.get());
  }

  public static TrainingRepositoryImpl_Factory create(Provider<MiLadyService> apiProvider,
      Provider<AppDatabase> dbProvider, Provider<ProviderMapper> providerMapperProvider) {
    return new TrainingRepositoryImpl_Factory(apiProvider, dbProvider, providerMapperProvider);
  }

  public static TrainingRepositoryImpl newInstance(MiLadyService api, AppDatabase db,
      ProviderMapper providerMapper) {
    // Takes already-resolved dependencies, so it can build the repository without any providers.
    return new TrainingRepositoryImpl(api, db, providerMapper);
  }
}
