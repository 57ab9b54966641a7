/*
 * Supplies ServiceDirectoryViewModel's key string as a Factory. Both get() and the static
 * provide() call KeyModule.provide and reject a null result. create returns one shared instance.
 */
package com.jalvovel.milady.feature.serviceDirectory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceDirectoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ServiceDirectoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ServiceDirectoryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This nested class is initialized only on first access, so the shared instance is not built
   * until create is first called.
   */
  private static final class InstanceHolder {
    private static final ServiceDirectoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceDirectoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
