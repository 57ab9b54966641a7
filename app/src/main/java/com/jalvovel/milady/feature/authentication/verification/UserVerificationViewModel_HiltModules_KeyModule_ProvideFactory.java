/*
 * Supplies the String returned by UserVerificationViewModel_HiltModules.KeyModule.provide as an
 * injectable Factory, backed by one shared instance.
 */
package com.jalvovel.milady.feature.authentication.verification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always hands back the same object; the holder class is initialized only when first touched,
    // and the JVM makes that initialization thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide makes this call throw rather than return null.
    return Preconditions.checkNotNullFromProvides(UserVerificationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UserVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
