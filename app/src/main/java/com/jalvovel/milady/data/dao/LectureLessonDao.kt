package com.jalvovel.milady.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalvovel.milady.domain.feature.training.model.LectureLesson

@Dao
interface LectureLessonDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(lectureLessons: List<LectureLesson>): LongArray

    @Query("DELETE FROM lectureLesson")
    fun removeAll():Int

    /**
     * A lecture's lessons in one language, in indexSort order.
     */
    @Query("SELECT * FROM LectureLesson Where lectureId = :lectureId and languageId = :languageId order by indexSort")
    fun getLessonByLecture(lectureId : Int, languageId: Int): List<LectureLesson>

    /**
     * One row of the lecture whose title sorts last, or null on an empty table.
     */
    @Query("SELECT * FROM LectureLesson group by lectureId order by lectureTitle desc limit 1")
    fun getFinalLecture(): LectureLesson?
}
