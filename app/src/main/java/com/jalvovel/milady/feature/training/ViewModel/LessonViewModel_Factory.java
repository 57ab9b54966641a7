/*
 * Builds LessonViewModel objects from three Providers: LessonRepository, ProviderRepository and
 * PreferenceStorage. create only stores the Providers in a new factory. get() resolves each one in
 * constructor order and passes the values to newInstance. newInstance just runs the constructor
 * and can also be called directly with instances already in hand.
 */
package com.jalvovel.milady.feature.training.ViewModel;

import com.jalvovel.milady.data.preference.PreferenceStorage;
import com.jalvovel.milady.domain.feature.lesson.repository.LessonRepository;
import com.jalvovel.milady.domain.feature.provider.repository.ProviderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonViewModel_Factory implements Factory<LessonViewModel> {
  /**
   * This field and the two below stay unresolved Providers until get() is called.
   */
  private final Provider<LessonRepository> lessonRepositoryProvider;

  private final Provider<ProviderRepository> providerRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public LessonViewModel_Factory(Provider<LessonRepository> lessonRepositoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.lessonRepositoryProvider = lessonRepositoryProvider;
    this.providerRepositoryProvider = providerRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public LessonViewModel get() {
    // Every call asks all three Providers again, so each get() returns a separate LessonViewModel.
    return newInstance(lessonRepositoryProvider.get(), providerRepositoryProvider.get(), preferenceStorageProvider.get());
  }

  public static LessonViewModel_Factory create(
      Provider<LessonRepository> lessonRepositoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new LessonViewModel_Factory(lessonRepositoryProvider, providerRepositoryProvider, preferenceStorageProvider);
  }

  public static LessonViewModel newInstance(LessonRepository lessonRepository,
      ProviderRepository providerRepository, PreferenceStorage preferenceStorage) {
    return new LessonViewModel(lessonRepository, providerRepository, preferenceStorage);
  }
}
