/*
 * Holds one quiz question with its answer options, correct answers and explanation, and can go
 * through Java serialization.
 */
package com.jalvovel.milady.domain.feature.lesson.model

import java.io.Serializable

/**
 * Only externalQuizUrl is var, so it can be reassigned after construction, and data-class equality
 * still compares it.
 */
data class LessonQuiz(
    val id: Int,
    val languageId: Int,
    var externalQuizUrl: String,
    val questionText: String,
    val answerList: List<String>,
    val answerExplanation: String,
    val answer: List<String>,
    val quizType: String,
    val offlineFileName: String,
) : Serializable
