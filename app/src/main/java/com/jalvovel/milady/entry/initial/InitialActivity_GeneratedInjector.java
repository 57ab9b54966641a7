/*
 * Declares the method Hilt's component uses to inject dependencies into an InitialActivity.
 */
package com.jalvovel.milady.entry.initial;

public interface InitialActivity_GeneratedInjector {
  void injectInitialActivity(InitialActivity initialActivity);
}
