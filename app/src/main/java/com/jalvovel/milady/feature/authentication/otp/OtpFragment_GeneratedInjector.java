/*
 * Declares the method Hilt's component uses to inject dependencies into an OtpFragment.
 */
package com.jalvovel.milady.feature.authentication.otp;

public interface OtpFragment_GeneratedInjector {
  void injectOtpFragment(OtpFragment otpFragment);
}
