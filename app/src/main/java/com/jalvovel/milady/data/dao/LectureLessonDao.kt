package com.jalvovel.milady.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalvovel.milady.domain.feature.training.model.LectureLesson

@Dao
interface LectureLessonDao {

    @Insert
    fun insertAll(lectureLessons: List<LectureLesson>): LongArray

    @Query("Delete from lectureLessons")
    fun removeAll():Int

    /**
     * Ordering by Id keeps a lecture's lessons in a stable order for one language.
     */
    @Query("Select * from lectureLessons where lecture_id = :lectureId and language_id=:languageId order by Id asc")
    fun getLessonByLecture(lectureId : Int, languageId: Int): List<LectureLesson>

    /**
     * Matches rows of the highest lecture_id; Room returns the first row, the lowest Id, or null
     * on an empty table.
     */
    @Query("Select * from lectureLessons where lecture_id = (select max(lecture_id) from lectureLessons) order by Id asc")
    fun getFinalLecture(): LectureLesson?
}
