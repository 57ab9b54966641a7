/*
 * Declares the method Hilt's component uses to inject dependencies into a MainActivity.
 */
package com.jalvovel.milady.entry.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
