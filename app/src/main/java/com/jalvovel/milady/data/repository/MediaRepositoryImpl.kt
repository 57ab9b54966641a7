/*
 * Serves media records for a language from the Room database through its media DAO, and refreshes
 * that store from the remote service. Every read and status update forwards its arguments
 * unchanged to one DAO call. Only downloadMedia touches the network: it maps the response into
 * Media models and inserts them into the database before returning them, so later DAO reads can
 * see the fetched rows.
 */
package com.jalvovel.milady.data.repository

import com.jalvovel.milady.data.network.api.MiLadyService
import com.jalvovel.milady.data.network.mapper.MediaMapper
import com.jalvovel.milady.data.room.db.AppDatabase
import com.jalvovel.milady.domain.feature.media.model.Media
import com.jalvovel.milady.domain.feature.media.repository.MediaRepository
import com.jalvovel.milady.helper.Result
import com.jalvovel.milady.helper.SafeApiRequest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MediaRepositoryImpl @Inject constructor(
    private val api: MiLadyService,
    private val db : AppDatabase,
    private val mediaMapper: MediaMapper
): SafeApiRequest(), MediaRepository {

    /**
     * Each read and update here passes languageId to the DAO alongside its key, and returns
     * whatever the DAO method returns.
     */
    override fun getMedia(type: String , languageId: Int) = db.mediaDao().getMedia(type , languageId)

    /**
     * Writes the file size and downloaded flag for the row matched by mediaId and languageId;
     * progress is written separately through updateDownloadProgress.
     */
    override fun updateMediaStatus(
        totalFileSize: Int,
        isDownloaded: Boolean,
        mediaId: String,
        languageId: Int
    ) = db.mediaDao().updateMediaFileStatus(totalFileSize, isDownloaded, mediaId, languageId)

    override fun updateDownloadProgress(
        downloadProgress: Int,
        mediaId: String,
        languageId: Int
    ) = db.mediaDao().updateDownloadProgress(downloadProgress, mediaId, languageId)

    override fun getMediaById(mediaId: String, languageId: Int) = db.mediaDao().getMediaById(mediaId, languageId)

    override fun getMediaByUrl(url: String, languageId: Int) =
        db.mediaDao().getMediaByUrl(url, languageId)

    override fun getMediaBySlug(slug: String, languageId: Int) =
        db.mediaDao().getMediaBySlug(slug, languageId)

    override fun getMediaByName(name: String, languageId: Int) = db.mediaDao().getMediaByName(name, languageId)

    override suspend fun downloadMedia(): Result<List<Media>> {
        // The trailing lambda gets the response as it, and its last expression becomes the value
        // inside the returned Result.
        return apiRequest({ api.getMedias() }) {
            // Cache the downloaded media locally before returning them
            val medias = mediaMapper.toMedias(it.data)
            // The insert runs inside the mapping lambda, so rows are written only when the request
            // reaches this block, and the caller receives the same list that was stored.
            db.mediaDao().insertAll(medias)
            medias
        }
    }

}
