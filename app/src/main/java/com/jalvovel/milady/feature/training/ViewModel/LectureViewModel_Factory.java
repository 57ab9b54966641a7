package com.jalvovel.milady.feature.training.ViewModel;

import com.jalvovel.milady.data.preference.PreferenceStorage;
import com.jalvovel.milady.domain.feature.lecture.repository.LectureRepository;
import com.jalvovel.milady.domain.feature.provider.repository.ProviderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LectureViewModel objects from three Providers: LectureRepository, ProviderRepository and
 * PreferenceStorage. create stores the Providers in a new factory without calling them. get()
 * draws one value from each Provider in the constructor's argument order and passes them to
 * newInstance. newInstance only runs the constructor and can be called directly with ready values.
 */
public final class LectureViewModel_Factory implements Factory<LectureViewModel> {
  /**
   * Like the two fields below, this is kept as a Provider and resolved only inside get().
   */
  private final Provider<LectureRepository> lectureRepositoryProvider;

  private final Provider<ProviderRepository> providerRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public LectureViewModel_Factory(Provider<LectureRepository> lectureRepositoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.lectureRepositoryProvider = lectureRepositoryProvider;
    this.providerRepositoryProvider = providerRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public LectureViewModel get() {
    // Each Provider is asked again on every call, so each get() returns a new LectureViewModel
    // built from whatever the three Providers supply at that moment.
    return newInstance(lectureRepositoryProvider.get(), providerRepositoryProvider.get(), preferenceStorageProvider.get());
  }

  public static LectureViewModel_Factory create(
      Provider<LectureRepository> lectureRepositoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new LectureViewModel_Factory(lectureRepositoryProvider, providerRepositoryProvider, preferenceStorageProvider);
  }

  public static LectureViewModel newInstance(LectureRepository lectureRepository,
      ProviderRepository providerRepository, PreferenceStorage preferenceStorage) {
    return new LectureViewModel(lectureRepository, providerRepository, preferenceStorage);
  }
}
