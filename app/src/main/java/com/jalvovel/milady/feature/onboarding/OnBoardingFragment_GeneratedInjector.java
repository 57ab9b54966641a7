/*
 * Declares the single method through which a component fills OnBoardingFragment's injected
 * members.
 */
package com.jalvovel.milady.feature.onboarding;

public interface OnBoardingFragment_GeneratedInjector {
  void injectOnBoardingFragment(OnBoardingFragment onBoardingFragment);
}
