/*
 * Declares lesson lookups: suspending calls by lecture or lesson id that return Result-wrapped
 * lists, and non-suspending offline calls that return nullable values directly.
 */
package com.jalvovel.milady.domain.feature.lesson.repository

import com.jalvovel.milady.domain.feature.lesson.model.Lesson
import com.jalvovel.milady.domain.feature.training.model.LectureLesson
import com.jalvovel.milady.helper.Result

interface LessonRepository {
    suspend fun getLessonByLectureId(lectureId: Int): Result<List<Lesson>>

    /**
     * Yields a list inside Result even though it takes one lesson id.
     */
    suspend fun getLesson(lessonId: Int): Result<List<Lesson>>

    /**
     * Not suspending and not wrapped in Result; callers must handle null.
     */
    fun getLessonByLectureIdOffline(
        lectureId: Int,
        languageId: Int
    ): List<Lesson>?

    fun getFinalLecture(): LectureLesson?
}
