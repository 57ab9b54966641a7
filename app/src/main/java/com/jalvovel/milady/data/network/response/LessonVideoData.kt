/*
 * Holds one lesson video from a network response, with checksum, size and offline file name
 * fields.
 */
package com.jalvovel.milady.data.network.response

data class LessonVideoData(
    val id: Int = 0,
    val languageId: Int = 2,

    val title: String?=null,

    val url: String?=null,

    val checkSum: String = "",
    val totalFileSize: Int = 0,
    val mandatory: Int = 0,
    val offLineFileName: String = ""
)
