package com.jalvovel.milady.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.jalvovel.milady.domain.feature.post.model.Post
import com.jalvovel.milady.domain.feature.user.model.Favorite

@Dao
interface FavoriteDao {
    @Insert
    fun insertAll(favorites: List<Favorite>): LongArray

/**
 * REPLACE overwrites a stored favorite with the same primary key instead of failing.
 */
@Insert(onConflict = OnConflictStrategy.REPLACE)
fun insertFavorite(fav: Favorite): Long

/**
 * Returns the count of rows changed, 0 when no row has this favorite's primary key.
 */
@Update
fun updateFavorite(fav: Favorite): Int

@Query("SELECT * FROM favorite")
fun getFavorites(): List<Favorite>

@Query("SELECT * FROM favorite where user_id = :userID")
fun getFavoritePosts(userID:Int): List<Post>

@Query("SELECT * FROM favorite where fav_id=:postID limit 1")
fun getFavorite(userID: Int, postID:Int): Favorite?

@Query("Delete FROM favorite where user_id = :userID and fav_id = :postID")
fun deleteFavorite(userID:Int, postID:Int):Int

}
