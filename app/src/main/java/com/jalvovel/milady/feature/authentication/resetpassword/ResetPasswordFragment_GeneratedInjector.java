/*
 * Declares the one call that injects a ResetPasswordFragment's dependencies.
 */
package com.jalvovel.milady.feature.authentication.resetpassword;

public interface ResetPasswordFragment_GeneratedInjector {
  void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment);
}
