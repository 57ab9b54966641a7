/*
 * Downloads reference data for a user type and mirrors it into local Room tables, recording each
 * section's last-updated date and data version in PreferenceStorage. Each section follows the same
 * order: clear the table, insert the new rows, then store its date and version, so the preferences
 * describe what the table now holds. Two lighter calls fetch only the version and
 * last-updated-date records without touching storage.
 */
package com.jalvovel.milady.data.repository

import com.jalvovel.milady.data.network.api.MiLadyService
import com.jalvovel.milady.data.network.mapper.ReferenceDataMapper
import com.jalvovel.milady.data.preference.PreferenceStorage
import com.jalvovel.milady.data.room.db.AppDatabase
import com.jalvovel.milady.domain.feature.ref.model.ReferenceData
import com.jalvovel.milady.domain.feature.ref.model.ReferenceDataLastUpdatedDate
import com.jalvovel.milady.domain.feature.ref.model.ReferenceDataVersion
import com.jalvovel.milady.domain.feature.ref.repository.ReferenceDataRepository
import com.jalvovel.milady.helper.Result
import com.jalvovel.milady.helper.SafeApiRequest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReferenceDataRepositoryImpl @Inject constructor(
    private val api: MiLadyService,
    private val db: AppDatabase,
    private val prefStorage: PreferenceStorage,
    private val refDataMapper: ReferenceDataMapper
): SafeApiRequest(), ReferenceDataRepository {

    /**
     * All database and preference writes run inside the mapper passed to apiRequest, so they
     * happen only when apiRequest invokes that mapper on a response. Media and service directory
     * are always replaced, while posts, post categories, lectures and questions are replaced only
     * when their list is non-null; a null list keeps the existing rows and their stored date.
     */
    override suspend fun referenceData(userType: String): Result<ReferenceData> {
        return apiRequest(
            call = { api.getReferenceDataByUserType(userType) },
            mapper = {

                val referenceData = refDataMapper.toReferenceData(it.data!!)

                //media
                db.mediaDao().removeAllMedias()
                db.mediaDao().insertAll(referenceData.medias)
                prefStorage.refDataMediaLastUpdatedDate = referenceData.mediaLastDate

                /// Service Directory
                db.serviceDirectoryDao().removeAll()
                db.serviceDirectoryDao().insertAll(referenceData.serviceDirectories)
                prefStorage.refDataServiceDirectoryLastUpdatedDate = referenceData.serviceDirectoryLastDate
                prefStorage.serviceDirectoryVersion = referenceData.serviceDirectoryDataVersion


                //posts
                referenceData.posts?.let { posts ->
                    db.postDao().removeAll()
                    db.postDao().insertAll(posts)
                    // refDataVersion is written here and again in the post-categories block with
                    // the same value, so it is updated if either list is present.
                    prefStorage.refDataPostLastUpdatedDate = referenceData.postLastDate
                    // Update latest used data version
                    prefStorage.refDataVersion = referenceData.dataVersion
                }

                //post categories
                referenceData.postCategories?.let { postCategories ->
                    db.postCategoryDao().removeAll()
                    db.postCategoryDao().insertAll(postCategories)
                    prefStorage.refDataPostCategoryLastUpdatedDate = referenceData.postCategoryLastDate
                    // Update latest used data version
                    prefStorage.refDataVersion = referenceData.dataVersion
                }

                // lectures
                referenceData.lectures?.let { lectures ->
                    db.lectureLessonDao().removeAll()
                    db.lectureLessonDao().insertAll(lectures)
                    prefStorage.refDataLessonLastUpdatedDate = referenceData.lessonLastDate
                    // refTrainingDataVersion is shared with the question block below, so it is set
                    // when either lectures or questions arrive.
                    prefStorage.refTrainingDataVersion = referenceData.trainingDataVersion
                }


                // QuestionAnswer
                referenceData.questionAnswer?.let { questions ->
                    db.questionAnswerDao().removeAll()
                    // Removing before inserting leaves only the downloaded questions, so a
                    // question dropped on the server does not stay in the local table.
                    db.questionAnswerDao().insertAll(questions)
                    prefStorage.refDataQuestionLastUpdatedDate = referenceData.questionLastDate
                    prefStorage.refTrainingDataVersion = referenceData.trainingDataVersion
                }


                referenceData
            }
        )
    }

    /**
     * The !! assertion throws a NullPointerException inside the mapper when the response carries
     * no data, and how that surfaces depends on apiRequest.
     */
    override suspend fun referenceDataVersion(): Result<ReferenceDataVersion> {
        return apiRequest(
            call = { api.getReferenceDataVersion() },
            mapper = {  refDataMapper.toReferenceDataVersion(it.data!!) }
        )
    }

    /**
     * Unlike the other two calls, this one passes data to the mapper without a non-null assertion,
     * so toReferenceDataLastUpdatedDate receives it as it is.
     */
    override suspend fun referenceDataLastUpdatedDate(): Result<ReferenceDataLastUpdatedDate> {
        return apiRequest(
            call = { api.getReferenceDataLastUpdatedDate() },
            mapper = {  refDataMapper.toReferenceDataLastUpdatedDate(it.data) }
        )
    }

}
