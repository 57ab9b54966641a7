package com.jalvovel.milady.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalvovel.milady.domain.feature.post.model.PostCategory

/**
 * Room DAO over type_list, which holds post categories per language.
 */
@Dao
interface PostCategoryDao {

    @Insert
    fun insertAll(postCategory: List<PostCategory>): LongArray

    @Query("Delete from type_list")
    fun removeAll():Int

    @Query("Select * from type_list")
    fun getPostCategories(): List<PostCategory>

    /**
     * Matches type_name against the slug, not an Id; results come back ordered by Id.
     */
    @Query("Select * from type_list where type_name = :categorySlug and language_id = :languageId order by Id asc")
    fun getPostCategoryListByID(categorySlug : String, languageId: Int): List<PostCategory>

    /**
     * Returns 0 on an empty table.
     */
    @Query("Select Count(*) from type_list")
    fun getTotalCategories(): Int
}
