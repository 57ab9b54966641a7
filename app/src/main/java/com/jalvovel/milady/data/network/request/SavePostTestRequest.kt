/*
 * Bundles a user's post-test answers with the question set name and attempt date.
 */
package com.jalvovel.milady.data.network.request

import com.jalvovel.milady.domain.feature.questionset.model.Answer

data class SavePostTestRequest(
    val questionSetName: String,
    val postTestAttemptDate: String,
    val userId: Int,
    val answers: List<Answer>
)
