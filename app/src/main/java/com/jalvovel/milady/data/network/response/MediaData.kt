/*
 * Describes one media file as Gson reads it from JSON, with @SerializedName mapping snake_case and
 * run-together keys such as "downloadcount" to camelCase properties. Every field is nullable with
 * a null default, so keys missing from the payload stay null.
 */
package com.jalvovel.milady.data.network.response

import com.google.gson.annotations.SerializedName

data class MediaData(
    val id: String? = null,

    @SerializedName("language_id")
    val languageId: Int? = null,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("checksum")
    val checkSum: String? = null,

    @SerializedName("thumbnail_url")
    val thumbnailUrl: String? = null,

    @SerializedName("filename")
    val fileName: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("filesize")
    val fileSize: Int? = null,

    @SerializedName("offline_file_name")
    val offlineFileName: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("downloadcount")
    val downloadCount: Int? = null,

    @SerializedName("upload_by")
    val uploadBy: String? = null,

    @SerializedName("createddate")
    val createdDate: String? = null,

    @SerializedName("updateddate")
    val updatedDate: String? = null
)
