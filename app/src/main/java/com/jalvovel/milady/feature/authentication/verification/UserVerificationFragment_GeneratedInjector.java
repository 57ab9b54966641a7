/*
 * Declares the one call that injects a UserVerificationFragment's dependencies.
 */
package com.jalvovel.milady.feature.authentication.verification;

public interface UserVerificationFragment_GeneratedInjector {
  void injectUserVerificationFragment(UserVerificationFragment userVerificationFragment);
}
