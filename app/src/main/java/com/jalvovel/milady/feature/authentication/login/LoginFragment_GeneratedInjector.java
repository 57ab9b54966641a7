/*
 * Declares the method Hilt's component uses to inject dependencies into a LoginFragment.
 */
package com.jalvovel.milady.feature.authentication.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
