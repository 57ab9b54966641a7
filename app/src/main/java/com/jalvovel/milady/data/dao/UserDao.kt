/*
 * Saves users with REPLACE on conflict; getUser returns whichever row comes first, or null when
 * the table is empty.
 */
package com.jalvovel.milady.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalvovel.milady.domain.feature.auth.model.User

@Dao
interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(userData: User): Long

    @Query("Select * from users limit 1")
    fun getUser(): User?
}
