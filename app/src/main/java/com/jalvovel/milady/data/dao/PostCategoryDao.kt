package com.jalvovel.milady.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalvovel.milady.domain.feature.post.model.PostCategory

/**
 * Room DAO over postcategory, which holds post categories per language.
 */
@Dao
interface PostCategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(postCategory: List<PostCategory>): LongArray

    @Query("DELETE from postcategory")
    fun removeAll():Int

    @Query("SELECT * FROM postcategory ORDER BY postCatID")
    fun getPostCategories(): List<PostCategory>

    /**
     * The subcategories of the category with this slug and language, in indexSort order.
     */
    @Query("select * from postcategory where parent_category_id in (select postCatID from postcategory where slug = :categorySlug and language_id = :languageId) ORDER BY indexSort")
    fun getPostCategoryListByID(categorySlug : String, languageId: Int): List<PostCategory>

    /**
     * Returns 0 on an empty table.
     */
    @Query("SELECT count(*) FROM postcategory")
    fun getTotalCategories(): Int
}
