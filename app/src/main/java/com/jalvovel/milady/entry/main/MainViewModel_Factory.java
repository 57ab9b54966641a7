/*
 * Builds MainViewModel instances for Dagger from five providers: post, service directory,
 * reference data and media repositories, plus preference storage. A component calls create to wire
 * the providers into a factory. Each get call then resolves all five providers and passes the
 * results to newInstance, which is the one place that calls the view model's constructor. Every
 * get returns a new MainViewModel. Whether the repositories behind it are shared depends on how
 * their providers are scoped.
 */
package com.jalvovel.milady.entry.main;

import com.jalvovel.milady.data.preference.PreferenceStorage;
import com.jalvovel.milady.domain.feature.media.repository.MediaRepository;
import com.jalvovel.milady.domain.feature.post.repository.PostRepository;
import com.jalvovel.milady.domain.feature.ref.repository.ReferenceDataRepository;
import com.jalvovel.milady.domain.feature.servicedirectory.repository.ServiceDirectoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Providers are held instead of values, so no repository is resolved until get is called.
   */
  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider;

  private final Provider<ReferenceDataRepository> referenceDataRepositoryProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public MainViewModel_Factory(Provider<PostRepository> postRepositoryProvider,
      Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider,
      Provider<ReferenceDataRepository> referenceDataRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
    this.serviceDirectoryRepositoryProvider = serviceDirectoryRepositoryProvider;
    this.referenceDataRepositoryProvider = referenceDataRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public MainViewModel get() {
    // All five providers are resolved on every call, in the constructor's parameter order. A
    // change to MainViewModel's constructor must be mirrored here, in the fields, and in create
    // and newInstance.
    return newInstance(postRepositoryProvider.get(), serviceDirectoryRepositoryProvider.get(), referenceDataRepositoryProvider.get(), mediaRepositoryProvider.get(), preferenceStorageProvider.get());
  }

  /**
   * This is a static entry point that only stores the providers. Nothing is resolved until get is
   * called.
   */
  public static MainViewModel_Factory create(Provider<PostRepository> postRepositoryProvider,
      Provider<ServiceDirectoryRepository> serviceDirectoryRepositoryProvider,
      Provider<ReferenceDataRepository> referenceDataRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new MainViewModel_Factory(postRepositoryProvider, serviceDirectoryRepositoryProvider, referenceDataRepositoryProvider, mediaRepositoryProvider, preferenceStorageProvider);
  }

  /**
   * Being static, this lets a caller that already holds all five dependencies build a view model
   * without wrapping them in providers.
   */
  public static MainViewModel newInstance(PostRepository postRepository,
      ServiceDirectoryRepository serviceDirectoryRepository,
      ReferenceDataRepository referenceDataRepository, MediaRepository mediaRepository,
      PreferenceStorage preferenceStorage) {
    return new MainViewModel(postRepository, serviceDirectoryRepository, referenceDataRepository, mediaRepository, preferenceStorage);
  }
}
