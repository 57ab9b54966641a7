/*
 * Supplies question sets in two ways: getQuestionSetByName fetches a set from MiLadyService
 * through the inherited apiRequest helper and maps the response's data with QuestionSetMapper,
 * while getQuestionSetByNameOffline reads rows stored in the local AppDatabase. The two paths
 * share only the mapper, and neither one writes to the database.
 */
package com.jalvovel.milady.data.repository

import com.jalvovel.milady.data.network.api.MiLadyService
import com.jalvovel.milady.data.network.mapper.QuestionSetMapper
import com.jalvovel.milady.data.room.db.AppDatabase
import com.jalvovel.milady.domain.feature.questionset.model.QuestionSet
import com.jalvovel.milady.domain.feature.questionset.repository.QuestionSetRepository
import com.jalvovel.milady.helper.Result
import com.jalvovel.milady.helper.SafeApiRequest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class QuestionSetRepositoryImpl @Inject constructor(
    private val api: MiLadyService,
    private val db: AppDatabase,
    private val questionSetMapper: QuestionSetMapper
): SafeApiRequest(), QuestionSetRepository {

    override suspend fun getQuestionSetByName(setName: String): Result<QuestionSet> {
        return apiRequest(
            call = { api.getQuestionSetByName(setName) },
            mapper = {
                 questionSetMapper.toQuestionSet(it.data)
            }
        )
    }

    /**
     * This is not a suspend function, so the DAO query runs on the calling thread, filtered by
     * both set name and language id.
     */
    override fun getQuestionSetByNameOffline(setName: String, languageId: Int): QuestionSet {
        val questionSetByName = db.questionAnswerDao().getQuestionSetByName(setName,languageId)
        println("QuestionList : $questionSetByName")
        return questionSetMapper.fromQuestionAnswerToQuestionSet(questionSetByName)
    }

}
