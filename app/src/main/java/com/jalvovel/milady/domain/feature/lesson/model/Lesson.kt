/*
 * Serializable lesson record tied to a lecture by lectureId; contents, lessonQuiz and lessonVideo
 * are var, so they can be replaced after construction.
 */
package com.jalvovel.milady.domain.feature.lesson.model

import java.io.Serializable

data class Lesson(
    val id: Int,
    val languageId: Int,
    val lectureId: Int,
    val title: String,
    var contents: String,
    val isImageOnly: Int,
    val lessonQuizId: Int,
    val lessonVideoId: Int,
    var lessonQuiz: List<LessonQuiz>,
    var lessonVideo: List<LessonVideo>,
    val minReadingTime: Int,
    val medias: String,
    val indexSort: Int,
    val createdDate: String
) : Serializable
