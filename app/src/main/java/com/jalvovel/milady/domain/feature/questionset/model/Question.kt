/*
 * Mutable model of a single question and its answer data.
 */
package com.jalvovel.milady.domain.feature.questionset.model

/**
 * Every property has a default, so Question() alone yields id 0 and languageId 2.
 */
data class Question(
    var id: Int = 0,
    var languageId: Int = 2,
    var questionType: String? = null,
    var questionText: String? = null,
    var questionContent: String? = null,
    var answerList: String? = null,
    var answer: String? = null,
    var answerExplanation: String? = null,
    var limitTimeSecond: Int = 0,
    var createdBy: String? = null,
    var createdDate: String? = null
)
