package com.jalvovel.milady.domain.feature.user.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A post a user marked as favourite. Stored in the favorites table and also read by Gson from the
 * login response (keys id, user_id, post_id, status). An id of 0 lets SQLite pick the key on
 * insert.
 */
@Entity(tableName = "favorites")
data class Favorite(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "favoriteId")
    val id: Int,
    val user_id: Int,
    val post_id: Int,
    val status: Int
)
