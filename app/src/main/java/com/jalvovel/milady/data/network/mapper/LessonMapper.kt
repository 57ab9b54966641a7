/*
 * Builds domain Lesson objects from two sources. Online DTOs have their nested quiz and video
 * lists mapped too, with nulls replaced by empty strings, 0 or empty lists, and their answer
 * fields parsed as JSON string arrays. Offline LectureLesson rows are flat, so at most one quiz
 * and one video are rebuilt from their fields; each is created only when its URL is non-empty and
 * gets id 0.
 */
package com.jalvovel.milady.data.network.mapper

import com.jalvovel.milady.data.network.response.LessonData
import com.jalvovel.milady.data.network.response.LessonQuizData
import com.jalvovel.milady.data.network.response.LessonVideoData
import com.jalvovel.milady.domain.feature.lesson.model.Lesson
import com.jalvovel.milady.domain.feature.lesson.model.LessonQuiz
import com.jalvovel.milady.domain.feature.lesson.model.LessonVideo
import com.jalvovel.milady.domain.feature.training.model.LectureLesson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

class LessonMapper @Inject constructor() {

    /**
     * A null list yields an empty result, and each lesson's quiz and video lists pass through the
     * helpers below, so nulls there also become empty lists.
     */
    fun toLessons(data: List<LessonData>?): List<Lesson> {
        val mappedList = mutableListOf<Lesson>()

        // listOf(data) makes a one-element list holding the possibly null input, so list?.forEach
        // skips a null without an explicit check; the helpers below reuse this pattern.
        listOf(data).forEach { list ->
            list?.forEach { data ->
                mappedList.add(
                    Lesson(
                        id = data.id,
                        languageId = data.languageId,
                        lectureId = data.lectureId ?: 0,
                        title = data.title ?: "",
                        contents = data.contents ?: "",
                        isImageOnly = data.isImageOnly ?: 0,
                        lessonQuizId = data.lessonQuizId ?: 0,
                        lessonVideoId = data.lessonVideoId ?: 0,
                        lessonQuiz = toLessonQuiz(data.lessonQuiz),
                        lessonVideo = toLessonVideo(data.lessonVideo),
                        minReadingTime = data.minReadingTime ?: 0,
                        medias = data.medias ?: "",
                        indexSort = data.indexSort ?: 0,
                        createdDate = data.createdDate ?: ""
                    )
                )
            }
        }
        return mappedList
    }

    /**
     * questionText from the DTO is stored as questionText.
     */
    private fun toLessonQuiz(data: List<LessonQuizData>?): List<LessonQuiz> {
        val mappedList = mutableListOf<LessonQuiz>()

        // answerList and answer arrive as JSON text and are decoded separately for each quiz.
        listOf(data).forEach { list ->
            list?.forEach { data ->
                mappedList.add(
                    LessonQuiz(
                        id = data.id,
                        languageId = data.languageId,
                        externalQuizUrl = data.externalQuizUrl ?: "",
                        questionText = data.questionText ?: "",
                        answerList = toStringList(data.answerList),
                        answerExplanation = data.answerExplanation ?: "",
                        answer = toStringList(data.answer),
                        quizType = data.quizType ?: "",
                        offlineFileName = data.offLineFileName ?: ""
                    )
                )
            }
        }
        return mappedList
    }

    /**
     * Decodes a JSON string array; for example, ["A","B"] gives a two-item list. Null input
     * returns an empty list without calling Gson, and malformed text makes Gson throw.
     */
    private fun toStringList(data: String?): List<String> {
        // The TypeToken keeps the generic List<String> type that Gson needs, which a plain class
        // literal would lose to erasure.
        val listType = object : TypeToken<List<String>?>() {}.type
        return if(data==null){
            emptyList()
        } else {
            Gson().fromJson(data,listType)
        }
    }

    /**
     * mandatory, checkSum, totalFileSize and offlineFileName are copied with no fallback, unlike
     * title and url.
     */
    private fun toLessonVideo(data: List<LessonVideoData>?): List<LessonVideo> {
        val mappedList = mutableListOf<LessonVideo>()

        listOf(data).forEach { list ->
            list?.forEach { data ->
                mappedList.add(
                    LessonVideo(
                        id = data.id,
                        languageId = data.languageId,
                        title = data.title ?: "",
                        url = data.url ?: "",
                        mandatory = data.mandatory,
                        checkSum = data.checkSum,
                        totalFileSize = data.totalFileSize,
                        offlineFileName = data.offLineFileName

                    )
                )
            }
        }
        return mappedList
    }

    /**
     * Converts offline rows: lessonId becomes id, minReadingTime goes through toInt(), and
     * lessonQuizId, lessonVideoId and medias are fixed at 0 or empty.
     */
    fun fromLectureLessonToLesson(data: List<LectureLesson>?): List<Lesson> {
        val mappedList = mutableListOf<Lesson>()

        listOf(data).forEach { list ->
            list?.forEach { data ->
                mappedList.add(
                    Lesson(
                        id = data.lessonId,
                        languageId = data.languageId,
                        lectureId = data.lectureId,
                        title = data.title,
                        contents = data.contents,
                        isImageOnly = data.isImageOnly,
                        lessonQuizId = 0,
                        lessonVideoId = 0,
                        lessonQuiz = toLessonQuizOffline(data),
                        lessonVideo = toLessonVideoOffline(data),
                        minReadingTime = data.minReadingTime.toInt(),
                        medias = "",
                        indexSort = data.indexSort,
                        createdDate = data.createdDate
                    )
                )
            }
        }
        // Prints the whole mapped list to standard output on every call.
        println("LessonFragment LessonMapper $mappedList")
        return mappedList
    }

    /**
     * Returns an empty list when externalQuizUrl is empty. Otherwise it returns exactly one quiz
     * with id 0, no question or answers, and quizFileName as its offline file name.
     */
    fun toLessonQuizOffline(data: LectureLesson): List<LessonQuiz> {
        val mappedList = mutableListOf<LessonQuiz>()

        if (data.externalQuizUrl.isNotEmpty()) {
            mappedList.add(
                LessonQuiz(
                    id = 0,
                    languageId = data.languageId,
                    externalQuizUrl = data.externalQuizUrl,
                    questionText = "",
                    answerList = emptyList(),
                    answerExplanation = "",
                    answer = emptyList(),
                    quizType = "",
                    offlineFileName = data.quizFileName
                )
            )
        }

        return mappedList
    }

    /**
     * Likewise yields zero or one video: an empty videoUrl means none, otherwise the row's video
     * fields are copied with id 0 and a blank title.
     */
    fun toLessonVideoOffline(data: LectureLesson): List<LessonVideo> {
        val mappedList = mutableListOf<LessonVideo>()

        if (data.videoUrl.isNotEmpty()) {
            mappedList.add(
                LessonVideo(
                    id = 0,
                    languageId = data.languageId,
                    title = "",
                    url = data.videoUrl,
                    mandatory = data.videoMandatory,
                    checkSum = data.videoCheckSum,
                    totalFileSize = data.videoFileSize,
                    offlineFileName = data.videoFileName
                )
            )
        }


        return mappedList
    }
}
