/*
 * Room access to the posts table: bulk insert, whole-row update, a count, and lookups by id,
 * title, slug, category or title search, several narrowed by post type and language. Lookups by
 * category slug go through a subquery on postcategory that filters by slug alone, so a post
 * matches when its post_category_id is the postCatID of any category with that slug, in any
 * language.
 */
package com.jalvovel.milady.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.jalvovel.milady.domain.feature.post.model.Post

@Dao
interface PostDao {

    @Insert
    fun insertAll(posts: List<Post>): LongArray

    @Query("Delete from posts where post_id is not null")
    fun removeAll():Int

    @Query("Select * from posts order by post_id desc")
    fun getPosts(): List<Post>

    @Update
    fun updatePost(post: Post)

    @Query("Select count(*) from posts")
    fun getTotalPosts(): Int

    /**
     * Null when no post has this post_id.
     */
    @Query("Select * from posts where post_id = :postId limit 1")
    fun getPost(postId: Int): Post?

    @Query("Select * from posts where title = :postTitle and post_type_id = :postType limit 1")
    fun getPostByTitle(postTitle: String, postType: String): Post?

    @Query("Select * from posts where post_category_id in (select postCatID from postcategory where slug = :categorySlug) and post_type_id = :postType and language_id = :languageId order by post_id asc ")
    fun getPostByCategory(categorySlug: String, postType: String, languageId: Int): List<Post>

    /**
     * Room re-runs the query and the LiveData emits again whenever posts changes; q is wrapped in
     * % wildcards, so q = "rice" matches the title "Fried rice", and an empty q matches every
     * title of the language.
     */
    @Query("Select * from posts where title LIKE '%' || :q || '%' and language_id = :languageId order by post_id desc limit 1000")
    fun searchPosts(q: String, languageId: Int):LiveData<List<Post>>

    /**
     * Oldest first by post_id, at most 1000 rows of one category, post type and language.
     */
    @Query("Select * from posts where post_category_id = :category_id and post_type_id = :postType and language_id = :languageId order by post_id asc limit 1000")
    fun getPostByCategoryId(category_id: Int, languageId: Int, postType: String): List<Post>

    /**
     * Null when nothing matches.
     */
    @Query("Select * from posts where slug = :slug and language_id = :languageId and post_type_id = :postType limit 1")
    fun getPostBySlug(slug: String, postType: String, languageId: Int):Post?
}
