/*
 * Holds one media library entry's metadata, remote and offline file names, and download state.
 */
package com.jalvovel.milady.domain.feature.media.model

/**
 * Unlike the lesson models it is not Serializable, and only thumbnailUrl is var, so copy() is
 * needed to change downloadProgress or isDownloaded.
 */
data class Media(
    val id: String,
    val languageId: Int,
    val slug: String,
    val checkSum: String,
    var thumbnailUrl: String,
    val fileName: String,
    val url: String,
    val offlineFileName: String,
    val type: String,
    val downloadCount: Int,
    val downloadProgress: Int,
    val totalFileSize: Int,
    val isDownloaded: Boolean,
    val uploadBy: String,
    val createdDate: String,
    val updatedDate: String
)
