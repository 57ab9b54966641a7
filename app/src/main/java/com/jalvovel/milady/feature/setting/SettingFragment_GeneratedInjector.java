/*
 * Declares one method that takes a SettingFragment so its fields can be injected.
 */
package com.jalvovel.milady.feature.setting;

public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment settingFragment);
}
