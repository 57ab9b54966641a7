/*
 * Fetches lectures together with their progress from MiLadyService and turns them into domain
 * Lecture objects. It delegates to the inherited apiRequest, handing it the network call and a
 * mapper, and the outcome comes back in the helper Result type.
 */
package com.jalvovel.milady.data.repository

import com.jalvovel.milady.data.network.api.MiLadyService
import com.jalvovel.milady.data.network.mapper.LectureMapper
import com.jalvovel.milady.data.network.request.LectureWithProgressRequest
import com.jalvovel.milady.data.room.db.AppDatabase
import com.jalvovel.milady.domain.feature.lecture.model.Lecture
import com.jalvovel.milady.domain.feature.lecture.repository.LectureRepository
import com.jalvovel.milady.helper.Result
import com.jalvovel.milady.helper.SafeApiRequest

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LectureRepositoryImpl @Inject constructor(
    private val api: MiLadyService,
    private val db: AppDatabase,
    private val lectureMapper: LectureMapper
) : SafeApiRequest(), LectureRepository {

    /**
     * The mapper reads only the response's data field and passes it to LectureMapper.toLectures.
     */
    override suspend fun getLectureWithProgress(request: LectureWithProgressRequest): Result<List<Lecture>> {
        return apiRequest(call = { api.getLectureWithProgress(request) },
            mapper = { lectureMapper.toLectures(it.data) })
    }

}
