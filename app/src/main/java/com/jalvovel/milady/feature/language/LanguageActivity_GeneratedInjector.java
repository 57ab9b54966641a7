/*
 * Declares the single method through which a component fills LanguageActivity's injected members.
 */
package com.jalvovel.milady.feature.language;

public interface LanguageActivity_GeneratedInjector {
  void injectLanguageActivity(LanguageActivity languageActivity);
}
