/*
 * Gson maps one JSON object into this immutable record, combining a lecture's identity and title
 * with one lesson's text, quiz and video details, using the wire key names given in each
 * annotation.
 */
package com.jalvovel.milady.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key that is absent or null in the JSON yields null; callers must
 * check before use. Numeric values such as isImageOnly and videoMandatory arrive as Int, while
 * minReadingTime and the dates stay raw strings.
 */
data class LectureLessonData(
    @SerializedName("lectureId") val lectureId: Int?,
    @SerializedName("language_id") val languageId: Int?,
    @SerializedName("lectureTitle") val lectureTitle: String?,
    @SerializedName("description") val lectureDescription: String? = null,
    @SerializedName("lessonId") val lessonId: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("contents") val contents: String? = null,
    @SerializedName("isImageOnly") val isImageOnly: Int? = null,
    @SerializedName("externalQuizUrl") val externalQuizUrl: String? = null,
    @SerializedName("videoUrl") val videoUrl: String? = null,
    @SerializedName("quizFileName") val quizFileName: String? = null,
    @SerializedName("videoFileName") val videoFileName: String? = null,
    @SerializedName("videoCheckSum") val videoCheckSum: String? = null,
    @SerializedName("videoFileSize") val videoFileSize: Int? = null,
    @SerializedName("videoMandatory") val videoMandatory: Int? = null,
    @SerializedName("minReadingTime") val minReadingTime: String? = null,
    @SerializedName("indexSort") val indexSort: Int? = null,
    @SerializedName("createddate") val createdDate: String? = null,
    @SerializedName("updateddate") val updatedDate: String? = null
)
