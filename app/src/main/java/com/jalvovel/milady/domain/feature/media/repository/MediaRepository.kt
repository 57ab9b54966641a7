/*
 * Declares media storage and lookup, always per language id. Lookups return Media without
 * suspending. Only downloadMedia suspends and wraps its list in Result.
 */
package com.jalvovel.milady.domain.feature.media.repository

import com.jalvovel.milady.domain.feature.media.model.Media
import com.jalvovel.milady.helper.Result

interface MediaRepository {
    fun updateMediaStatus(totalFileSize: Int, isDownloaded: Boolean, mediaId: String, languageId: Int): Int
    fun updateDownloadProgress(downloadProgress: Int, mediaId: String, languageId: Int): Int
    fun getMedia(type: String, languageId: Int): List<Media>
    /**
     * Lookups return non-null Media, so the implementation decides how a miss is reported.
     */
    fun getMediaById(mediaId: String, languageId: Int): Media
    fun getMediaByName(name: String, languageId: Int): Media
    fun getMediaBySlug(slug: String, languageId: Int): Media
    fun getMediaByUrl(url: String, languageId: Int): Media
    suspend fun downloadMedia(): Result<List<Media>>
}
