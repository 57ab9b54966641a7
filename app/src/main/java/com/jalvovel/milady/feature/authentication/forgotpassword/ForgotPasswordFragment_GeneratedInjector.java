/*
 * Declares the method Hilt's component uses to inject dependencies into a ForgotPasswordFragment.
 */
package com.jalvovel.milady.feature.authentication.forgotpassword;

public interface ForgotPasswordFragment_GeneratedInjector {
  void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);
}
