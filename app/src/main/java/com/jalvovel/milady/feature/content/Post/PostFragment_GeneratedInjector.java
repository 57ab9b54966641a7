/*
 * Declares the one call that injects a PostFragment's dependencies.
 */
package com.jalvovel.milady.feature.content.Post;

public interface PostFragment_GeneratedInjector {
  void injectPostFragment(PostFragment postFragment);
}
