/*
 * Builds ReferenceDataRepositoryImpl objects for Dagger from four providers: the API service, the
 * app database, preference storage and a reference-data mapper. Dagger obtains the factory through
 * create, which only stores the providers, and calls get whenever the repository is requested. get
 * resolves all four providers and hands the results to newInstance, which runs the constructor.
 */
package com.jalvovel.milady.data.repository;

import com.jalvovel.milady.data.network.api.MiLadyService;
import com.jalvovel.milady.data.network.mapper.ReferenceDataMapper;
import com.jalvovel.milady.data.preference.PreferenceStorage;
import com.jalvovel.milady.data.room.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferenceDataRepositoryImpl_Factory implements Factory<ReferenceDataRepositoryImpl> {
  private final Provider<MiLadyService> apiProvider;

  private final Provider<AppDatabase> dbProvider;

  private final Provider<PreferenceStorage> prefStorageProvider;

  private final Provider<ReferenceDataMapper> refDataMapperProvider;

  public ReferenceDataRepositoryImpl_Factory(Provider<MiLadyService> apiProvider,
      Provider<AppDatabase> dbProvider, Provider<PreferenceStorage> prefStorageProvider,
      Provider<ReferenceDataMapper> refDataMapperProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.prefStorageProvider = prefStorageProvider;
    this.refDataMapperProvider = refDataMapperProvider;
  }

  @Override
  public ReferenceDataRepositoryImpl get() {
    // Resolves the four providers left to right on every call and passes the results straight to
    // the constructor, so each call yields a new repository object.
    return newInstance(apiProvider.get(), dbProvider.get(), prefStorageProvider.get(), refDataMapperProvider.get());
  }

  public static ReferenceDataRepositoryImpl_Factory create(Provider<MiLadyService> apiProvider,
      Provider<AppDatabase> dbProvider, Provider<PreferenceStorage> prefStorageProvider,
      Provider<ReferenceDataMapper> refDataMapperProvider) {
    return new ReferenceDataRepositoryImpl_Factory(apiProvider, dbProvider, prefStorageProvider, refDataMapperProvider);
  }

  public static ReferenceDataRepositoryImpl newInstance(MiLadyService api, AppDatabase db,
      PreferenceStorage prefStorage, ReferenceDataMapper refDataMapper) {
    // Usable on its own when the dependencies are already at hand, skipping the providers
    // entirely.
    return new ReferenceDataRepositoryImpl(api, db, prefStorage, refDataMapper);
  }
}
