/*
 * Converts reference-data network responses into domain models. toReferenceData drops null
 * elements from each incoming list. It then maps languages, lectures and questions itself, and
 * passes posts, post categories, media and service directories to new PostMapper, MediaMapper and
 * ServiceDirectoryMapper instances. Two further methods convert the version response and the
 * last-updated-date response. The class keeps no state between calls, and each list conversion
 * builds a fresh list.
 */
package com.jalvovel.milady.data.network.mapper

import com.jalvovel.milady.data.network.response.LanguageData
import com.jalvovel.milady.data.network.response.LectureLessonData
import com.jalvovel.milady.data.network.response.QuestionAnswerData
import com.jalvovel.milady.data.network.response.ReferenceDataLastUpdatedDateResponseData
import com.jalvovel.milady.data.network.response.ReferenceDataResponseData
import com.jalvovel.milady.data.network.response.ReferenceDataVersionResponseData
import com.jalvovel.milady.domain.feature.ref.model.Languages
import com.jalvovel.milady.domain.feature.ref.model.ReferenceData
import com.jalvovel.milady.domain.feature.ref.model.ReferenceDataLastUpdatedDate
import com.jalvovel.milady.domain.feature.ref.model.ReferenceDataVersion
import com.jalvovel.milady.domain.feature.training.model.LectureLesson
import com.jalvovel.milady.domain.feature.training.model.QuestionAnswer
import javax.inject.Inject

class ReferenceDataMapper @Inject constructor() {
    /**
     * Media uses orEmpty before filtering, so MediaMapper always receives a list, while a null
     * posts, categories or service directory list reaches its mapper as null.
     */
    fun toReferenceData(data: ReferenceDataResponseData): ReferenceData
    {
        // Arguments are positional, so their order must match ReferenceData's constructor. Null
        // last-updated dates become empty strings; the three version fields pass through
        // unchanged.
        return ReferenceData(
            toLanguages(data.languages?.filterNotNull()),
             PostMapper().toPostCategory(data.postCategory?.filterNotNull()),
            PostMapper().toPosts(data.posts?.filterNotNull()),
            toLectures(data.lectures?.filterNotNull()),
            toQuestions(data.questions?.filterNotNull()),
            MediaMapper().toMedias(data.medias.orEmpty().filterNotNull()),
            ServiceDirectoryMapper().toServiceDirectories(data.serviceDirectory?.filterNotNull()),
            data.lessonLastDate?: "", data.postCategoryLastDate?: "", data.postLastDate?: "", data.questionLastDate?: "",
            data.serviceDirectoryLastDate?: "",  data.mediaLastDate?: "",
            data.dataVersion, data.trainingDataVersion, data.serviceDirectoryDataVersion)
    }

    /**
     * A null list yields an empty list; otherwise items keep their input order.
     */
    private fun toLanguages(data: List<LanguageData>?): List<Languages>
    {
        val mList = mutableListOf<Languages>()
        // listOf wraps the possibly null list so the outer map runs exactly once; the inner safe
        // call does nothing when data is null, and each converted item is added to mList as a side
        // effect, with the map results themselves discarded.
        listOf(data)
            .map { it?.map { mList.add(Languages(it.id, it.lang_name, it.lang_code)) }
            }

        return mList
    }

    private fun toLectures(data: List<LectureLessonData>?): List<LectureLesson>
    {
        val mList = mutableListOf<LectureLesson>()
        // Null fields fall back to 0 or an empty string, except languageId, which falls back to 2;
        // for example, an item with only lessonId 5 set becomes LectureLesson(5, 2, 0, "", ..., 0,
        // "").
        listOf(data)
            .map { it?.map { mList.add(LectureLesson(it.lessonId?: 0, it.languageId?: 2, it.lectureId?: 0, it.lectureTitle?: "",
            it.lectureDescription?: "", it.isImageOnly?: 0, it.title?: "", it.contents?: "", it.externalQuizUrl?: "",
            it.videoUrl?: "", it.quizFileName?: "", it.videoFileName?: "", it.videoFileSize?: 0, it.videoCheckSum?: "",
            it.videoMandatory?: 0, it.minReadingTime?: "", it.indexSort?: 0, it.createdDate?: "")) }
            }

        // Empty when data is null; otherwise one lesson per non-null input item, in input order.
        return mList

    }

    private fun toQuestions(data: List<QuestionAnswerData>?): List<QuestionAnswer>
    {
        val mList = mutableListOf<QuestionAnswer>()
        // Uses the same wrapping pattern as the lecture conversion; languageId again falls back to
        // 2, and limitTimeSecond and passMark fall back to empty strings.
        listOf(data)
            .map { it?.map { mList.add(QuestionAnswer(it.questionId?: 0, it.languageId?: 2, it.questionType?: "",
            it.questionText?: "", it.answer?: "", it.answerExplanation?: "",
            it.limitTimeSecond?: "", it.questionSetId?: 0, it.title?: "", it.description?:"",
                it.passMark?: "")) }
            }

        return mList
    }

    fun toReferenceDataVersion(data: ReferenceDataVersionResponseData): ReferenceDataVersion
    {
       // Positional: the versions must stay in data, training, service directory order.
       return ReferenceDataVersion(data.data_version, data.training_data_version,
       data.service_directory_data_version)
    }

    /**
     * A null response yields a result with every date empty.
     */
    fun toReferenceDataLastUpdatedDate(data: ReferenceDataLastUpdatedDateResponseData?): ReferenceDataLastUpdatedDate {
        // Each date becomes an empty string independently, so a response with only some dates set
        // keeps those and blanks the rest.
        val serviceDirectoryLastDate = data?.serviceDirectoryLastDate?: ""
        val mediaLastDate = data?.mediaLastDate?: ""
        val questionDate = data?.questionLastDate?: ""
        val lectureDate = data?.lessonLastDate?: ""
        val postDate = data?.postLastDate?: ""
        val postCategoryDate = data?.postCategoryLastDate?: ""
        // The constructor takes lecture, post, post category, question, service directory, media,
        // which is not the order the dates are read above.
        return ReferenceDataLastUpdatedDate(lectureDate, postDate, postCategoryDate, questionDate, serviceDirectoryLastDate, mediaLastDate)

    }
}
