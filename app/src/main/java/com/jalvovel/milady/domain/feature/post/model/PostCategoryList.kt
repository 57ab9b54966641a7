/*
 * Wraps a read-only list of PostCategory so it travels as one value.
 */
package com.jalvovel.milady.domain.feature.post.model

data class PostCategoryList(val postCategoryList: List<PostCategory>)
