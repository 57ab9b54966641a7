/*
 * Local favourite calls identify an entry by user ID and post ID, whereas online saving and
 * removal take request objects; only getFavorite and getFavoriteList are keyed by user ID alone.
 */
package com.jalvovel.milady.domain.feature.user.respository

import com.jalvovel.milady.data.network.request.DeleteAccountRequest
import com.jalvovel.milady.data.network.request.DeleteEmailAccountRequest
import com.jalvovel.milady.data.network.request.FavoriteCreateRequest
import com.jalvovel.milady.data.network.request.FavoriteRemoveRequest
import com.jalvovel.milady.data.network.request.UpdateUserProfileRequest
import com.jalvovel.milady.data.network.response.ResponseMessageData
import com.jalvovel.milady.domain.feature.auth.model.User
import com.jalvovel.milady.domain.feature.post.model.Post
import com.jalvovel.milady.domain.feature.user.model.Favorite
import com.jalvovel.milady.helper.Result

/**
 * Profile calls and online favourites go to the server and come back wrapped in Result; the local
 * favourite calls answer directly from the database.
 */
interface UserRepository {
    suspend fun getProfile(): Result<User>
    /**
     * Account deletion has two routes, one per request type, and each reports only a Boolean.
     */
    suspend fun deleteProfile(request: DeleteAccountRequest): Result<Boolean>
    suspend fun deleteProfileByEmail(request: DeleteEmailAccountRequest): Result<Boolean>
    suspend fun updateProfile(request: UpdateUserProfileRequest): Result<ResponseMessageData>
    /**
     * The list inside Result may itself be null, unlike getFavoriteList, whose list type is
     * non-null.
     */
    suspend fun getFavorite(uid: Int): Result<List<Post>?>
    suspend fun saveFavorite(request: FavoriteCreateRequest): Result<Favorite>
    suspend fun removeFavoritePostOnline(request: FavoriteRemoveRequest): Result<Boolean>
    fun checkFavoritePost(userID: Int, postID: Int): Boolean
    fun removeFavoritePost(userID: Int, postID: Int): Boolean
    /**
     * A Favorite built with id 0 leaves its key for SQLite to pick when stored.
     */
    fun addFavoritePost(fav: Favorite): Boolean
    fun getFavoritePost(userID: Int, postID: Int): Favorite?
    fun getFavoriteList(uid: Int): List<Post>
}
