/*
 * Models one question with its answer and explanation, also carrying the title, description and
 * pass mark of its question set.
 */
package com.jalvovel.milady.domain.feature.training.model

data class QuestionAnswer(
    val questionId: Int,
    val languageId: Int,
    val questionType: String,
    val questionText: String,
    val answer: String,
    val answerExplanation: String,
    val limitTimeSecond: String,
    val questionSetId: Int,
    val title: String,
    val description: String,
    val passMark: String
)
