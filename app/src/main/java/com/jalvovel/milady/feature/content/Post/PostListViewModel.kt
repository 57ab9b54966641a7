/*
 * Fetches a single post by title, or by slug and language, after mapping the user type to a post
 * type id: "N" gives "1" and any other value, including an empty string, gives "2". Either lookup
 * may return null.
 */
package com.jalvovel.milady.feature.content.Post

import androidx.lifecycle.ViewModel
import com.jalvovel.milady.domain.feature.post.model.Post
import com.jalvovel.milady.domain.feature.post.repository.PostRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PostListViewModel @Inject constructor(private val postRepository: PostRepository) : ViewModel() {

    fun getPostByTitle(title: String, userType: String): Post? {
        val postTypeId: String = if (userType == "N") {
            "1"
        } else "2"
        return postRepository.getPostByTitle(title, postTypeId)
    }

    fun getPostBySlug(slug: String, languageId: Int, userType: String): Post? {
        val postTypeId: String = if (userType == "N") {
            "1"
        } else "2"
        return postRepository.getPostBySlug(slug, postTypeId, languageId)
    }

}
