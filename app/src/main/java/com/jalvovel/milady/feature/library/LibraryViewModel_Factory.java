/*
 * Builds LibraryViewModel instances for the dependency graph. get() asks the held provider for a
 * MediaRepository and passes it to newInstance, the one place the constructor is called. create
 * wraps a provider in a new factory.
 */
package com.jalvovel.milady.feature.library;

import com.jalvovel.milady.domain.feature.media.repository.MediaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  public LibraryViewModel_Factory(Provider<MediaRepository> mediaRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public LibraryViewModel get() {
    // Each get() builds a new LibraryViewModel, since nothing is cached here.
    return newInstance(mediaRepositoryProvider.get());
  }

  public static LibraryViewModel_Factory create(
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new LibraryViewModel_Factory(mediaRepositoryProvider);
  }

  public static LibraryViewModel newInstance(MediaRepository mediaRepository) {
    return new LibraryViewModel(mediaRepository);
  }
}
