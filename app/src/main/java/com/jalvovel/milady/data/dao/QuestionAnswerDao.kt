package com.jalvovel.milady.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalvovel.milady.domain.feature.training.model.QuestionAnswer

/**
 * Room DAO for question and answer rows grouped by set_name.
 */
@Dao
interface QuestionAnswerDao {

    /**
     * Default ABORT strategy, so a duplicate primary key throws.
     */
    @Insert
    fun insertAll(questionAnswer: List<QuestionAnswer>): LongArray

    @Query("Delete from questionAnswers")
    fun removeAll():Int

    /**
     * No filter, so Room returns the first row read, or null on an empty table.
     */
    @Query("Select * from questionAnswers")
    fun getQuestionAnswer(): QuestionAnswer?

    @Query("Select * from questionAnswers where set_name = :setName and language_id=:languageId order by Id asc")
    fun getQuestionSetByName(setName : String, languageId: Int): List<QuestionAnswer>
}
