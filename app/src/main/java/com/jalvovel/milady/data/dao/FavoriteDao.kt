/*
 * Room access to the favorites table, which pairs a user_id with a post_id, plus one read that
 * returns the full posts rows a user has marked, found through a subquery on favorites.
 */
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
 * REPLACE deletes any row that clashes on a unique key and then inserts, so saving an existing
 * favorite again succeeds; the result is the new rowid.
 */
@Insert(onConflict = OnConflictStrategy.REPLACE)
fun insertFavorite(fav: Favorite): Long

@Update
fun updateFavorite(fav: Favorite): Int

@Query("SELECT * FROM favorites ORDER BY post_id")
fun getFavorites(): List<Favorite>

@Query("SELECT * FROM posts WHERE post_id in (select post_id from favorites WHERE user_id = :userID)")
fun getFavoritePosts(userID:Int): List<Post>

@Query("SELECT * FROM favorites WHERE post_id = :postID AND user_id = :userID")
fun getFavorite(userID: Int, postID:Int): Favorite?

@Query("DELETE FROM favorites WHERE post_id = :postID AND user_id = :userID")
fun deleteFavorite(userID:Int, postID:Int):Int

}
