/*
 * Sets out the post operations the domain layer relies on, leaving storage and network work to
 * implementations. Suspend methods return a Result wrapper, while the plain methods return values
 * directly and can be called without a coroutine.
 */
package com.jalvovel.milady.domain.feature.post.repository

import androidx.lifecycle.LiveData
import com.jalvovel.milady.data.network.request.PostRequest
import com.jalvovel.milady.domain.feature.post.model.Post
import com.jalvovel.milady.domain.feature.post.model.PostCategory
import com.jalvovel.milady.helper.Result

interface PostRepository {
    suspend fun getPostCategories(): Result<List<PostCategory>>
    /**
     * Results arrive through LiveData, not as a return value.
     */
    fun searchPost(q: String, languageId: Int): LiveData<List<Post>>
    /**
     * The return type is nullable, so callers must handle getting no Post back.
     */
    fun getPost(postID: Int): Post?
    fun getCategoryList(categorySlug: String, languageId: Int): List<PostCategory>
    fun getTotalCategory(): Int
    fun getTotalPost(): Int
    fun getPostBySlug(slug: String, postTypeID: String, languageId: Int): Post?
    fun getPostByTitle(title: String, postTypeID: String): Post?
    suspend fun postByID(postID: Int): Result<Post>
    fun getPostByCategory(categorySlug: String, postTypeID: String, languageId: Int): List<Post>
    fun getPostByCategoryId(categoryId: Int, languageId: Int, postTypeID: String): List<Post>

    suspend fun downloadPost(): Result<List<Post>>

    /**
     * Filters travel inside a single PostRequest instead of as separate parameters.
     */
    suspend fun postQuery(request: PostRequest): Result<List<Post>>
}
