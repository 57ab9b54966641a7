/*
 * Describes one question with its answer, explanation, time limit and question-set details; Gson
 * fills each field from the JSON key named in its annotation.
 */
package com.jalvovel.milady.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * questionId, languageId and questionType have no defaults, so Kotlin callers must pass them;
 * limitTimeSecond and passMark are strings.
 */
data class QuestionAnswerData(
    @SerializedName("questionId")
    val questionId: Int?,
    @SerializedName("language_id")
    val languageId: Int?,
    @SerializedName("question_type")
    val questionType: String?,
    @SerializedName("question_text")
    val questionText: String? = null,
    @SerializedName("answer")
    val answer: String? = null,
    @SerializedName("answer_explanation")
    val answerExplanation: String? = null,
    @SerializedName("limitTimeSecond")
    val limitTimeSecond: String? = null,
    @SerializedName("questionsetId")
    val questionSetId: Int? = null,
    @SerializedName("title")
    val title: String? = null
    ,
    @SerializedName("description")
    val description: String? = null,

    @SerializedName("passMark")
    val passMark: String? = null

)
