/*
 * Declares the method Hilt's component uses to inject dependencies into a RegisterFragment.
 */
package com.jalvovel.milady.feature.authentication.register;

public interface RegisterFragment_GeneratedInjector {
  void injectRegisterFragment(RegisterFragment registerFragment);
}
