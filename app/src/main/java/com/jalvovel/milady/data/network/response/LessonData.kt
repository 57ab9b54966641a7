/*
 * Holds one lesson parsed by Gson from a network response, with its quizzes and videos nested as
 * lists.
 */
package com.jalvovel.milady.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so keys missing from the JSON keep these values; only the two date
 * fields map to explicit lowercase keys.
 */
data class LessonData(
        val id: Int = 0,
        val lectureId: Int?=null,

        val languageId: Int = 2,

        val title: String?=null,

        val contents: String?=null,

        val isImageOnly: Int?=null,
        val lessonQuizId: Int?=null,
        val lessonVideoId: Int?=null,
        val lessonQuiz:List<LessonQuizData>?=null,
        val lessonVideo: List<LessonVideoData>?=null,
        val minReadingTime: Int?=null,

        val medias: String?=null,

        val indexSort: Int?=null,

        @SerializedName("createddate")

        val createdDate: String? = null,

        @SerializedName("updateddate")
        val updatedDate: String? = null
)
