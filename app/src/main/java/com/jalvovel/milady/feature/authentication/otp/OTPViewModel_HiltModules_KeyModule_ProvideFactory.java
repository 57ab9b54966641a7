/*
 * Exposes the OTP view model's key string as a Dagger Factory<String>, backed by one shared,
 * stateless instance.
 */
package com.jalvovel.milady.feature.authentication.otp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OTPViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OTPViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder delays building the single instance until create is first called, and relies
    // on class initialization for thread safety.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(OTPViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OTPViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OTPViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
