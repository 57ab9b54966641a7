/*
 * Groups questions under a title with time limits; questionList has no default and must always be
 * passed.
 */
package com.jalvovel.milady.domain.feature.questionset.model

data class QuestionSet(
    var id: Int = 0,
    var title: String? = null,
    var description: String? = null,
    var active: Int = 0,
    var limitTimeSecond: Int = 0,
    var totalTimeSec: Int = 0,
    var createdDate: String? = null,
    var questionList: List<Question>
)
