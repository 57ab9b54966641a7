/*
 * Treats media as rows of the posts table, with writes keyed by content_id together with
 * language_id. updateDownloadProgress writes only the progress column, while updateMediaFileStatus
 * writes file size and the downloaded flag; both return the count of rows changed, 0 when no row
 * has that content_id in that language. The slug, url, name and id lookups only consider rows
 * whose post_type is audio or video.
 */
package com.jalvovel.milady.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalvovel.milady.domain.feature.media.model.Media

@Dao
interface MediaDao {
    @Insert
    fun insertAll(medias: List<Media>): LongArray

    @Query("Update posts set isDownloaded =:isDownloaded, totalFileSize=:totalFileSize where content_id = :mediaId and language_id=:languageId")
    fun updateMediaFileStatus(totalFileSize:Int, isDownloaded:Boolean, mediaId:String, languageId: Int):Int

    @Query("Update posts set downloadProgress =:downloadProgress where content_id = :mediaId and language_id=:languageId")
    fun updateDownloadProgress(downloadProgress: Int, mediaId:String, languageId: Int):Int

    /**
     * Deletes the media rows of posts (those with a content_id); the posts stay.
     */
    @Query("Delete from posts where content_id is not null")
    fun removeAllMedias():Int

    @Query("Select * from posts")
    fun getMedias(): List<Media>

    /**
     * Filters on post_type and language, puts the largest content_id first and stops at 1000 rows.
     */
    @Query("Select * from posts where post_type = :type and language_id = :languageId order by content_id desc limit 1000")
    fun getMedia(type: String, languageId: Int): List<Media>

    @Query("Select * from posts where slug = :slug and language_id = :languageId and (post_type='audio' or post_type='video')")
    fun getMediaBySlug(slug: String, languageId: Int): Media

    @Query("Select * from posts where url = :url and language_id = :languageId and (post_type='audio' or post_type='video')")
    fun getMediaByUrl(url: String, languageId: Int): Media

    /**
     * fileName is compared with the slug column; limit 1 keeps only the first match.
     */
    @Query("Select * from posts where slug = :fileName and language_id = :languageId and (post_type='audio' or post_type='video') limit 1")
    fun getMediaByName(fileName: String, languageId: Int): Media

    @Query("Select * from posts where content_id = :mediaId and language_id = :languageId and (post_type='audio' or post_type='video') limit 1")
    fun getMediaById(mediaId: String, languageId: Int): Media
}
