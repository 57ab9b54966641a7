/*
 * Builds PostListViewModel objects from a PostRepository supplied by a stored provider. get
 * fetches the repository and hands it to newInstance, which calls the constructor.
 */
package com.jalvovel.milady.feature.content.Post;

import com.jalvovel.milady.domain.feature.post.repository.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostListViewModel_Factory implements Factory<PostListViewModel> {
  private final Provider<PostRepository> postRepositoryProvider;

  public PostListViewModel_Factory(Provider<PostRepository> postRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public PostListViewModel get() {
    // Queries the provider on every call, so each call yields a new view model. Whether the
    // repository itself is shared depends on that provider.
    return newInstance(postRepositoryProvider.get());
  }

  public static PostListViewModel_Factory create(
      Provider<PostRepository> postRepositoryProvider) {
    return new PostListViewModel_Factory(postRepositoryProvider);
  }

  public static PostListViewModel newInstance(PostRepository postRepository) {
    return new PostListViewModel(postRepository);
  }
}
