/*
 * Serves lessons from two sources. The suspend methods go through the inherited apiRequest with a
 * MiLadyService call and a mapper over the response. getLessonByLectureIdOffline and
 * getFinalLecture read the Room database through lectureLessonDao as plain, non-suspending calls,
 * so their queries run on the caller's thread.
 */
package com.jalvovel.milady.data.repository

import com.jalvovel.milady.data.network.api.MiLadyService
import com.jalvovel.milady.data.network.mapper.LessonMapper
import com.jalvovel.milady.data.room.db.AppDatabase
import com.jalvovel.milady.domain.feature.lesson.model.Lesson
import com.jalvovel.milady.domain.feature.lesson.repository.LessonRepository
import com.jalvovel.milady.helper.Result
import com.jalvovel.milady.helper.SafeApiRequest

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LessonRepositoryImpl @Inject constructor(
    private val api: MiLadyService,
    private val db: AppDatabase,
    private val lessonMapper: LessonMapper
) : SafeApiRequest(), LessonRepository {

    override suspend fun getLesson(lessonId: Int): Result<List<Lesson>> {
        return apiRequest(call = { api.getLesson(lessonId) }, mapper = {
            emptyList()
        })
    }

    /**
     * The mapper hands the response's data field to LessonMapper.toLessons.
     */
    override suspend fun getLessonByLectureId(lectureId: Int): Result<List<Lesson>> {
        return apiRequest(call = { api.getLessonByLectureId(lectureId) }, mapper = {
            lessonMapper.toLessons(it.data)
        })
    }

    /**
     * Filters stored lessons by both lecture id and language id, then converts the DAO rows with
     * LessonMapper.fromLectureLessonToLesson.
     */
    override fun getLessonByLectureIdOffline(lectureId: Int, languageId: Int): List<Lesson> {
        val lessonByLecture =
            db.lectureLessonDao().getLessonByLecture(lectureId, languageId)
        return lessonMapper.fromLectureLessonToLesson(lessonByLecture)
    }

    /**
     * The return type is inferred from the DAO's getFinalLecture, so a change there changes this
     * override's type and must stay compatible with LessonRepository.
     */
    override fun getFinalLecture() = db.lectureLessonDao().getFinalLecture()
}
