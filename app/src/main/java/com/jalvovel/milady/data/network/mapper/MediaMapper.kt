package com.jalvovel.milady.data.network.mapper

import com.jalvovel.milady.data.network.response.MediaData
import com.jalvovel.milady.domain.feature.media.model.Media
import javax.inject.Inject

class MediaMapper @Inject constructor(){
    /**
     * Never returns null fields. A missing id becomes "0", a missing language becomes 2, numbers
     * become 0 and text becomes empty. downloadProgress and isDownloaded always start at 0 and
     * false, whatever the response holds.
     */
    fun toMedias(data : List<MediaData>) : List<Media> {
        return data.map { mapper ->
            Media(
                id = mapper.id ?: "0",
                languageId = mapper.languageId ?: 2,
                slug = mapper.slug ?: "",
                checkSum = mapper.checkSum ?: "",
                thumbnailUrl = mapper.thumbnailUrl ?: "",
                url = mapper.url ?: "",
                offlineFileName = mapper.offlineFileName ?: "",
                fileName = mapper.fileName ?: "",
                type = mapper.type ?: "",
                downloadCount = mapper.downloadCount ?: 0,
                downloadProgress = 0,
                totalFileSize = mapper.fileSize ?: 0,
                isDownloaded = false,
                uploadBy = mapper.uploadBy ?: "",
                createdDate = mapper.createdDate ?: "",
                updatedDate = mapper.updatedDate ?: ""
            )

        }
    }
}
