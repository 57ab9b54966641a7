/*
 * Models one lesson of a lecture, holding the lesson's own text and video details next to its
 * lecture's title and description; implementing Serializable lets instances travel via Java
 * serialization.
 */
package com.jalvovel.milady.domain.feature.training.model

import java.io.Serializable

data class LectureLesson(
    val lessonId: Int,
    val languageId: Int,
    val lectureId: Int,
    val lectureTitle: String,
    val lectureDescription: String,
    val isImageOnly:Int=0,
    val title: String,
    val contents: String,
    val externalQuizUrl: String,
    val videoUrl: String,
    val quizFileName: String,
    val videoFileName: String,
    val videoFileSize: Int,
    val videoCheckSum: String,
    val videoMandatory: Int,
    val minReadingTime: String,
    val indexSort: Int,
    val createdDate: String
)  : Serializable
