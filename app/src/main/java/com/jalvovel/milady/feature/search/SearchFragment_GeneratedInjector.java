/*
 * Declares the single method through which a component fills SearchFragment's injected members.
 */
package com.jalvovel.milady.feature.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
