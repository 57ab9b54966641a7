/*
 * Declares the one call that injects a PostCategoryFragment's dependencies.
 */
package com.jalvovel.milady.feature.content.PostCategory;

public interface PostCategoryFragment_GeneratedInjector {
  void injectPostCategoryFragment(PostCategoryFragment postCategoryFragment);
}
