/*
 * Declares one suspending query that takes a progress request and returns a list of lectures
 * wrapped in Result.
 */
package com.jalvovel.milady.domain.feature.lecture.repository

import com.jalvovel.milady.data.network.request.LectureWithProgressRequest
import com.jalvovel.milady.domain.feature.lecture.model.Lecture
import com.jalvovel.milady.helper.Result

interface LectureRepository {
    suspend fun getLectureWithProgress(request: LectureWithProgressRequest): Result<List<Lecture>>
}
