/*
 * Looks up a question set by name: suspending with a Result wrapper, or offline per language id
 * without one.
 */
package com.jalvovel.milady.domain.feature.questionset.repository

import com.jalvovel.milady.domain.feature.questionset.model.QuestionSet
import com.jalvovel.milady.helper.Result

interface QuestionSetRepository {
    suspend fun getQuestionSetByName(setName: String): Result<QuestionSet>
    fun getQuestionSetByNameOffline(setName: String, languageId: Int): QuestionSet
}
