/*
 * Pass-through to PostRepository: sub-categories for a slug and language, total category and post
 * counts, and the posts of one category. Post queries first map the user type: "N" gives post type
 * "1" and any other value gives "2".
 */
package com.jalvovel.milady.feature.content.PostCategory

import androidx.lifecycle.ViewModel
import com.jalvovel.milady.domain.feature.post.model.Post
import com.jalvovel.milady.domain.feature.post.model.PostCategory
import com.jalvovel.milady.domain.feature.post.repository.PostRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class PostCategoryViewModel  @Inject constructor(private val postRepository: PostRepository) : ViewModel() {

    fun getSubCategory(categorySlug: String, languageId: Int): List<PostCategory>? {
        return postRepository.getCategoryList(categorySlug, languageId)
    }

    fun getTotalPostCategories():Int{
        return postRepository.getTotalCategory()
    }

    fun getTotalPosts():Int{
        return postRepository.getTotalPost()
    }

    /**
     * The category id is converted with toInt(), so it must be a whole number that fits in an Int.
     */
    fun getSubCategoryPost(postCategory: PostCategory, userType: String, languageId: Int): List<Post>? {
        Timber.tag("getSubCategoryPost").d("postCategory: %s, userType: %s, languageID: %s", postCategory.toString(),userType,languageId.toString())
        var postTypeId: String
        postTypeId = if (userType == "N") "1" else "2"
        return postRepository.getPostByCategoryId(postCategory.id.toInt(), languageId, postTypeId)
    }
}
