/*
 * Mutable pair linking a question id to an answer string, where either may be null.
 */
package com.jalvovel.milady.domain.feature.questionset.model

data class Answer(
    var questionId: Int? = null,
    var answer: String? = null
)
