/*
 * Describes one lesson video with its url, checksum, size and offline file name, and is
 * Java-serializable.
 */
package com.jalvovel.milady.domain.feature.lesson.model

import java.io.Serializable

/**
 * Only url is var; every other field is fixed at construction.
 */
data class LessonVideo(
    val id: Int,
    val languageId: Int,
    val title: String,
    var url: String,
    val mandatory: Int,
    val checkSum: String,
    val totalFileSize: Int,
    val offlineFileName: String
) : Serializable
