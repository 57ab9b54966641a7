/*
 * Callback for a sub-category lookup: found passes the list, not found passes the searched slug.
 */
package com.jalvovel.milady.feature.content.PostCategory

import com.jalvovel.milady.domain.feature.post.model.PostCategory

interface PostCategoryEventListener {

    fun onSubCategoryFound(postCategoryList: List<PostCategory>)

    fun onSubCategoryNotFound(categorySlug: String)
}
