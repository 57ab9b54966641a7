/*
 * Joins remote fetches and local storage for posts and their categories. Each suspend method
 * passes apiRequest, inherited from SafeApiRequest, two lambdas: one calls the service, and the
 * other maps the response, writes it through a DAO and returns the mapped value inside a Result.
 * The plain methods only read the local DAOs, so they see just what has been stored, for example
 * by the download methods here.
 */
package com.jalvovel.milady.data.repository

import androidx.lifecycle.LiveData
import com.jalvovel.milady.data.dao.PostCategoryDao
import com.jalvovel.milady.data.dao.PostDao
import com.jalvovel.milady.data.network.api.MiLadyService
import com.jalvovel.milady.data.network.mapper.PostMapper
import com.jalvovel.milady.data.network.request.PostRequest
import com.jalvovel.milady.domain.feature.post.model.Post
import com.jalvovel.milady.domain.feature.post.model.PostCategory
import com.jalvovel.milady.domain.feature.post.repository.PostRepository
import com.jalvovel.milady.helper.Result
import com.jalvovel.milady.helper.SafeApiRequest
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * One injected instance is shared, so every caller works through the same service and DAOs.
 */
@Singleton
class PostRepositoryImpl @Inject constructor(
    private val api: MiLadyService,
    private val postMapper: PostMapper,
    private val postDao: PostDao,
    private val postCategoryDao: PostCategoryDao

) : SafeApiRequest(), PostRepository {

    override suspend fun postQuery(
        request: PostRequest,
    ): Result<List<Post>> =
        apiRequest(
            { api.getPosts(request) },
            {
                // The mapper runs twice on the same response data, once for the insert and once
                // for the returned list. The rows are stored before the list is returned.
                postDao.insertAll(postMapper.toPostListData(it.data).postList)
                postMapper.toPostListData(it.data).postList
            }
        )

    override suspend fun downloadPost(): Result<List<Post>> =
        apiRequest(
            { api.getAllPosts() },
            {
                // Same store-then-return order as postQuery, but the service call takes no
                // request.
                postDao.insertAll(postMapper.toPostListData(it.data).postList)
                postMapper.toPostListData(it.data).postList
            }
        )

    /**
     * The stored post is updated only when the response data is non-null. The mapped post is
     * returned either way.
     */
    override suspend fun postByID(postID: Int): Result<Post> =
        apiRequest(
            { api.getPostByID(postID)},
            { postMapper.toPost(it.data).also { post -> if (it.data != null) postDao.updatePost(post) } }
        )
    /**
     * Local read only, with no network call. Returns null when the DAO has no matching post.
     */
    override fun getPost(postID: Int): Post? = postDao.getPost(postID)

    override fun getPostByTitle(title: String, postTypeID: String): Post? = postDao.getPostByTitle(title, postTypeID)

    override fun getPostBySlug(slug: String, postTypeID: String, languageId: Int): Post? =
        postDao.getPostBySlug(slug, postTypeID, languageId)

    override fun searchPost(q: String, languageId: Int): LiveData<List<Post>> =
        postDao.searchPosts(q, languageId)

    override fun getPostByCategory(
        categorySlug: String,
        postTypeID: String,
        languageId: Int
    ): List<Post> = postDao.getPostByCategory(categorySlug, postTypeID, languageId).also {
            // Logs the number of matches with the query values, to trace empty category pages.
            items -> Timber.tag("getPostByCategoryParam").d("Size: %s, postType: %s, LanguageID: %s", items.size.toString(), postTypeID, languageId)
    }

    /**
     * Looks up categories by slug and language and logs how many were found.
     */
    override fun getCategoryList(categorySlug: String, languageId: Int): List<PostCategory> =postCategoryDao.getPostCategoryListByID(categorySlug, languageId).also {
        list -> Timber.tag("getCategoryList Post List Size").d(list.size.toString())
    }

    override fun getTotalCategory(): Int = postCategoryDao.getTotalCategories()

    override fun getTotalPost(): Int = postDao.getTotalPosts()

    override suspend fun getPostCategories(): Result<List<PostCategory>> =
        apiRequest(
            { api.getPostCategories()},
            {
                // Categories are inserted before the same mapping is returned, as with posts.
                postCategoryDao.insertAll(postMapper.toPostCategory(it.data))
                postMapper.toPostCategory(it.data)
            }
        )

    override fun getPostByCategoryId(
        categoryId: Int,
        languageId: Int,
        postTypeID: String
    ): List<Post> = postDao.getPostByCategoryId(categoryId, languageId, postTypeID)

}
