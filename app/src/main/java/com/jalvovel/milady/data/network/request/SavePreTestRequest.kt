/*
 * Groups one user's pre-test attempt, its score, the question set name and the answers given into
 * a single request object.
 */
package com.jalvovel.milady.data.network.request

import com.jalvovel.milady.domain.feature.questionset.model.Answer

data class SavePreTestRequest(
    val preTestTaken: Int,
    val preTestScore: Int,
    val questionSetName: String,
    val preTestAttemptDate: String,
    val userId: Int,
    val answers: List<Answer>
)
