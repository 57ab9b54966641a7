/*
 * Builds NotificationViewModel instances for the dependency graph from two providers, one for
 * NotificationRepository and one for PreferenceStorage. get() resolves both and passes them to
 * newInstance, the single place the constructor is called. create wraps the two providers in a new
 * factory.
 */
package com.jalvovel.milady.feature.notification;

import com.jalvovel.milady.data.preference.PreferenceStorage;
import com.jalvovel.milady.domain.feature.notification.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<PreferenceStorage> prefStorageProvider;

  public NotificationViewModel_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<PreferenceStorage> prefStorageProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.prefStorageProvider = prefStorageProvider;
  }

  @Override
  public NotificationViewModel get() {
    // The arguments are resolved in constructor order, repository first, and a new view model is
    // built on every call.
    return newInstance(notificationRepositoryProvider.get(), prefStorageProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<PreferenceStorage> prefStorageProvider) {
    return new NotificationViewModel_Factory(notificationRepositoryProvider, prefStorageProvider);
  }

  /**
   * This can be used without providers when both dependencies are already at hand.
   */
  public static NotificationViewModel newInstance(NotificationRepository notificationRepository,
      PreferenceStorage prefStorage) {
    return new NotificationViewModel(notificationRepository, prefStorage);
  }
}
