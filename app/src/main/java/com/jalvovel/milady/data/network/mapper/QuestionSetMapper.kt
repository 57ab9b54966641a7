/*
 * Converts question-set network responses into domain QuestionSet and Question models, and
 * rebuilds a QuestionSet from a list of training QuestionAnswer records. toQuestionSet hands the
 * nested question list to toQuestions, and missing values fall back to 0 or null rather than
 * failing.
 */
package com.jalvovel.milady.data.network.mapper

import com.jalvovel.milady.data.network.response.QuestionData
import com.jalvovel.milady.data.network.response.QuestionSetData
import com.jalvovel.milady.domain.feature.questionset.model.Question
import com.jalvovel.milady.domain.feature.questionset.model.QuestionSet
import com.jalvovel.milady.domain.feature.training.model.QuestionAnswer
import javax.inject.Inject

class QuestionSetMapper @Inject constructor() {

   fun toQuestionSet(data: QuestionSetData?): QuestionSet
   {
       // A null data yields a set with id, active, limit and total time of 0, null text fields and
       // an empty question list.
       val id = data?.id?: 0
       val title = data?.title
       val description = data?.description
       val active = data?.active?: 0
       val limit_time_second = data?.limitTimeSecond?: 0
       val created_date = data?.createdDate
       val total_time_sec = data?.totalTimeSec?: 0
       val questionDataList = toQuestions(data?.questionList)

       return QuestionSet(id, title, description, active, limit_time_second, total_time_sec,
           created_date, questionDataList)
   }

   fun toQuestions(data: List<QuestionData>?): List<Question>
   {
       // listOf(data) wraps the possibly null list, so the outer map runs once and it?.map skips a
       // null list, returning an empty result; elements are appended in source order.
       val mList = mutableListOf<Question>()
       // languageId keeps its default value
       listOf(data)
           .map { it?.map { mList.add(Question(it.id, questionType = it.questionType, questionText = it.questionText,
           questionContent = it.questionContent, answerList = it.answerList, answer = it.answer,
           answerExplanation = it.answerExplanation, limitTimeSecond = it.limitTimeSecond, createdBy = it.createdBy,
           createdDate = it.createdDate)) }
           }

       return mList
   }

   fun fromQuestionAnswerToQuestionSet(data: List<QuestionAnswer>): QuestionSet
   {
       val mList = mutableListOf<Question>()
       // Each answer becomes a Question with empty content and answer-list strings and fixed
       // creator fields.
       listOf(data)
           .map { it.map { mList.add(Question(it.questionId, it.languageId, it.questionType, it.questionText, "", "",
               it.answer, it.answerExplanation, it.limitTimeSecond.toInt(), "Milady", "2023-01-01")) }
           }
       // Set-level fields come from the first element, so data must be non-empty or this throws
       // IndexOutOfBoundsException.
       val questionSetId = data[0].questionSetId
       val title = data[0].title
       val description = data[0].description
       val limitTime = data[0].limitTimeSecond.toInt()
       val total_time_sec = 450

       // createdDate keeps its default value
       return QuestionSet(questionSetId, title, description, 1, limitTime, total_time_sec, questionList = mList)

   }
}
