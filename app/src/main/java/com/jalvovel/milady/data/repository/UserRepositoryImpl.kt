/*
 * Serves user profile and favourite-post operations from two sources: the remote service and a
 * local favourite table. Each suspend method passes a network call and a mapper lambda to the
 * inherited apiRequest, which wraps the mapped response data in a Result. The plain methods query
 * FavoriteDao directly and return their values unwrapped. No method here keeps the remote and
 * local favourite stores in step, so callers must update both.
 */
package com.jalvovel.milady.data.repository

import com.jalvovel.milady.data.dao.FavoriteDao
import com.jalvovel.milady.data.network.api.MiLadyService
import com.jalvovel.milady.data.network.mapper.PostMapper
import com.jalvovel.milady.data.network.mapper.UserMapper
import com.jalvovel.milady.data.network.request.DeleteAccountRequest
import com.jalvovel.milady.data.network.request.DeleteEmailAccountRequest
import com.jalvovel.milady.data.network.request.FavoriteCreateRequest
import com.jalvovel.milady.data.network.request.FavoriteRemoveRequest
import com.jalvovel.milady.data.network.request.UpdateUserProfileRequest
import com.jalvovel.milady.data.network.response.ResponseMessageData
import com.jalvovel.milady.domain.feature.auth.model.User
import com.jalvovel.milady.domain.feature.post.model.Post
import com.jalvovel.milady.domain.feature.user.model.Favorite
import com.jalvovel.milady.domain.feature.user.respository.UserRepository
import com.jalvovel.milady.helper.Result
import com.jalvovel.milady.helper.SafeApiRequest
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance serves every injection site, so it must not hold per-user state.
 */
@Singleton
class UserRepositoryImpl @Inject constructor(
    private val api: MiLadyService,
    private val postMapper: PostMapper,
    private val userMapper: UserMapper,
    private val favoriteDao: FavoriteDao,
) : SafeApiRequest(), UserRepository {
    override suspend fun getProfile(): Result<User> =
        apiRequest(call = {
            api.getProfile()
        }, mapper = {
            userMapper.toUser(it.data)
        })

    /**
     * The !! means a response with no data throws inside mapper instead of turning into false.
     */
    override suspend fun deleteProfile(request: DeleteAccountRequest): Result<Boolean> =
        apiRequest(call = {
            api.removeProfile(request)
        }, mapper = {
            it.data!!
        })

    /**
     * Behaves like deleteProfile but sends the email-based request to a separate endpoint.
     */
    override suspend fun deleteProfileByEmail(request: DeleteEmailAccountRequest): Result<Boolean> =
        apiRequest(call = {
            api.removeProfileByEmail(request)
        }, mapper = {
            it.data!!
        })

    override suspend fun updateProfile(request: UpdateUserProfileRequest): Result<ResponseMessageData> =
        apiRequest(call = {
            api.updateProfile(request)
        }, mapper = {
            userMapper.toResponseMessageData(it.data!!)
        })

    /**
     * Unlike the other remote methods, this passes data to toPosts without !!, so a missing
     * payload reaches the mapper as is. The declared return type also allows a null list.
     */
    override suspend fun getFavorite(uid: Int): Result<List<Post>?> =
        apiRequest(call = {
            api.getFavoritePosts(uid)
        }, mapper = {
            postMapper.toPosts(it.data)
        })

    /**
     * The user and post ids in the returned Favorite come from the request, not the server; only
     * data is read from the response.
     */
    override suspend fun saveFavorite(request: FavoriteCreateRequest): Result<Favorite> =
        apiRequest(call = {
            api.saveFavorite(request)
        }, mapper = {
            userMapper.toFavorite(it.data!!, request.uid, request.pid)
        })

    /**
     * Only the server is changed here; the local row needs a separate removeFavoritePost call.
     */
    override suspend fun removeFavoritePostOnline(request: FavoriteRemoveRequest): Result<Boolean> =
        apiRequest(call = {
            api.removeFavorite(request)
        }, mapper = {
            it.data!!
        })

    /**
     * Not suspend, so the DAO lookup runs synchronously on the calling thread.
     */
    override fun checkFavoritePost(userID: Int, postID: Int): Boolean {
        return favoriteDao.getFavorite(userID, postID) != null
    }

    /**
     * A count of 0 means no row matched this user and post, which gives false.
     */
    override fun removeFavoritePost(userID: Int, postID: Int): Boolean {
        return favoriteDao.deleteFavorite(userID, postID) > 0
    }

    override fun addFavoritePost(fav: Favorite): Boolean {
        // Any positive return counts as success; zero or a negative value gives false.
        return favoriteDao.insertFavorite(fav) > 0
    }

    override fun getFavoritePost(userID: Int, postID: Int): Favorite? {
        return favoriteDao.getFavorite(userID, postID)
    }

    /**
     * Reads posts from the local table, unlike getFavorite, which fetches them from the server and
     * may return null.
     */
    override fun getFavoriteList(uid: Int): List<Post> {
        return favoriteDao.getFavoritePosts(uid)
    }
}
