/*
 * Builds PostCategoryViewModel objects from a PostRepository obtained through a stored provider.
 * get reads the provider and passes the repository to newInstance, which invokes the constructor.
 */
package com.jalvovel.milady.feature.content.PostCategory;

import com.jalvovel.milady.domain.feature.post.repository.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostCategoryViewModel_Factory implements Factory<PostCategoryViewModel> {
  private final Provider<PostRepository> postRepositoryProvider;

  public PostCategoryViewModel_Factory(Provider<PostRepository> postRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public PostCategoryViewModel get() {
    // A fresh view model comes back on every call because the provider is asked again each time
    // and nothing is cached.
    return newInstance(postRepositoryProvider.get());
  }

  public static PostCategoryViewModel_Factory create(
      Provider<PostRepository> postRepositoryProvider) {
    return new PostCategoryViewModel_Factory(postRepositoryProvider);
  }

  // Usable directly when a PostRepository is already at hand.
  public static PostCategoryViewModel newInstance(PostRepository postRepository) {
    return new PostCategoryViewModel(postRepository);
  }
}
