/*
 * Writes question and answer rows with REPLACE on conflict and reads them back either as one row
 * or as a whole set for one language.
 */
package com.jalvovel.milady.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalvovel.milady.domain.feature.training.model.QuestionAnswer

/**
 * Room DAO for question and answer rows grouped by their set name (title).
 */
@Dao
interface QuestionAnswerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(questionAnswer: List<QuestionAnswer>): LongArray

    @Query("DELETE FROM questionAnswer")
    fun removeAll():Int

    /**
     * Has no filter or order, so it yields some single row of the table, or null when the table is
     * empty.
     */
    @Query("SELECT * FROM questionanswer")
    fun getQuestionAnswer(): QuestionAnswer?

    @Query("SELECT * FROM questionanswer where lower(title) = :setName and languageId = :languageId")
    fun getQuestionSetByName(setName : String, languageId: Int): List<QuestionAnswer>
}
