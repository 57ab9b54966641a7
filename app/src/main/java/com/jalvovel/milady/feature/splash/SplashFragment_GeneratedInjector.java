/*
 * Declares one method that takes a SplashFragment so its fields can be injected.
 */
package com.jalvovel.milady.feature.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
