/*
 * Declares the single method through which a component fills LibraryFragment's injected members.
 */
package com.jalvovel.milady.feature.library;

public interface LibraryFragment_GeneratedInjector {
  void injectLibraryFragment(LibraryFragment libraryFragment);
}
