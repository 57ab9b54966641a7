/*
 * Registers PostListViewModel with Hilt's view model multibindings: BindsModule adds it to the
 * string-keyed @HiltViewModelMap map, and KeyModule adds its name to the matching key set.
 */
package com.jalvovel.milady.feature.content.Post;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PostListViewModel_HiltModules {
  /**
   * Private constructor, because the class only groups the two modules.
   */
  private PostListViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The key keeps the capital P of the Post package. It must match the string KeyModule returns
     * exactly.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.jalvovel.milady.feature.content.Post.PostListViewModel")
    public abstract ViewModel binds(PostListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The key comes from a static method, so Dagger needs no module instance.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.jalvovel.milady.feature.content.Post.PostListViewModel";
    }
  }
}
