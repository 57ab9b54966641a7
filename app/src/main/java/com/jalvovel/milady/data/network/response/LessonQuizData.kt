/*
 * Holds one lesson quiz item from a network response; the answer list, the answer and the quiz
 * type arrive as raw strings.
 */
package com.jalvovel.milady.data.network.response

data class LessonQuizData(
        val id: Int = 0,
        val languageId: Int = 2,

        val externalQuizUrl: String?=null,

        val questionText: String?=null,
        val answerList: String?=null,
        val answerExplanation: String?=null,
        val answer: String?=null,
        val quizType: String?=null,
        val offLineFileName: String?=null
)
