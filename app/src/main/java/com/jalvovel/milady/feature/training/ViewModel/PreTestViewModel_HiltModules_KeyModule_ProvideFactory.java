/*
 * Supplies the PreTestViewModel key string. One shared factory instance serves every caller. get()
 * delegates to provide(), which reads KeyModule.provide() and checks the result is not null.
 */
package com.jalvovel.milady.feature.training.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreTestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PreTestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PreTestViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This holder class is initialized on the first create() call, so the single instance is built
   * only then.
   */
  private static final class InstanceHolder {
    private static final PreTestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreTestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
