/*
 * Describes a question set from a network response, with its questions decoded from the JSON
 * "questions" array into QuestionData.
 */
package com.jalvovel.milady.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * A missing "questions" key leaves questionList null rather than empty.
 */
data class QuestionSetData(
    val id: Int = 0,
    val title: String? = null,
    val description: String? = null,
    val active: Int = 0,
    val limitTimeSecond: Int = 0,
    @SerializedName("createddate")
    val createdDate: String? = null,
    val totalTimeSec: Int = 0,
    @SerializedName("questions")
    val questionList: List<QuestionData>? = null
)
