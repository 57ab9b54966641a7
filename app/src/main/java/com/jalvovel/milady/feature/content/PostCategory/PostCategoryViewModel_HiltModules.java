/*
 * Registers PostCategoryViewModel with Hilt's view model multibindings. The abstract BindsModule
 * binds the view model into the string-keyed @HiltViewModelMap map, and KeyModule adds the
 * identical name to the key set, so both collections describe the same entry.
 */
package com.jalvovel.milady.feature.content.PostCategory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PostCategoryViewModel_HiltModules {
  private PostCategoryViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The key keeps the capitalised PostCategory package name. It must match the string KeyModule
     * returns exactly.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.jalvovel.milady.feature.content.PostCategory.PostCategoryViewModel")
    public abstract ViewModel binds(PostCategoryViewModel vm);
  }

  /**
   * Final class with only a static provider, so Dagger never needs an instance of it.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.jalvovel.milady.feature.content.PostCategory.PostCategoryViewModel";
    }
  }
}
