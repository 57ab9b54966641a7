/*
 * Holds one question that Gson decodes from a network response, with @SerializedName mapping
 * snake_case or lowercase JSON keys onto camelCase properties.
 */
package com.jalvovel.milady.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, so JSON keys that
 * are absent leave their fields at 0 or null; answerList arrives as a single String and is not
 * split here.
 */
data class QuestionData(
    val id: Int = 0,
    @SerializedName("question_type")
    val questionType: String? = null,
    @SerializedName("question_text")
    val questionText: String? = null,
    @SerializedName("question_content")
    val questionContent: String? = null,
    @SerializedName("answer_list")
    val answerList: String? = null,
    @SerializedName("answer")
    val answer: String? = null,
    @SerializedName("answer_explanation")
    val answerExplanation: String? = null,
    @SerializedName("limitTimeSecond")
    val limitTimeSecond: Int = 0,
    @SerializedName("createdby")
    val createdBy: String? = null,
    @SerializedName("createddate")
    val createdDate: String? = null
)
