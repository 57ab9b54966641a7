/*
 * Declares the single method through which a component fills FavoriteFragment's injected members.
 */
package com.jalvovel.milady.feature.favorite;

public interface FavoriteFragment_GeneratedInjector {
  void injectFavoriteFragment(FavoriteFragment favoriteFragment);
}
