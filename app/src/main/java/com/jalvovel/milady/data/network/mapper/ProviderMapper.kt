/*
 * Builds provider domain models from network responses: the provider record, its progress entries
 * and a post-test result. Each method returns a non-null object and fills missing numbers with 0
 * and missing text with an empty string, so callers can pass a null response and still get a
 * value. The methods are independent and the class holds no state.
 */
package com.jalvovel.milady.data.network.mapper

import com.jalvovel.milady.data.network.response.PostTestResponseData
import com.jalvovel.milady.data.network.response.ProviderData
import com.jalvovel.milady.data.network.response.ProviderProgressData
import com.jalvovel.milady.domain.feature.provider.model.PostTestResult
import com.jalvovel.milady.domain.feature.provider.model.Provider
import com.jalvovel.milady.domain.feature.provider.model.ProviderProgress
import javax.inject.Inject

class ProviderMapper @Inject constructor() {
    /**
     * A null response gives a Provider with every counter at 0. isTrainingCompleted is always 0 and
     * the three date strings are empty. totalFailedPretest and totalFailedPostTest both receive
     * the same response value.
     */
    fun toProvider(data: ProviderData?): Provider {
      // preTestAttemptDate is the only date read from the response; postTestPassedDate,
      // createdDate and updatedDate are set here.
      return   Provider(
            id = data?.id ?: 0,
            userId = data?.userId ?: 0,
            isObjectiveRead = data?.isObjectiveRead ?: 0,
          pretestTaken = data?.pretestTaken ?: 0,
          isTrainingCompleted = 0,
            isCertified = data?.isCertified ?: 0,
            totalFailedPretest = data?.totalFailedPretest ?: 0,
            totalFailedPostTest = data?.totalFailedPretest ?: 0,
            preTestScore = data?.preTestScore ?: 0,
            preTestAttemptDate = data?.preTestAttemptDate ?: "",
            postTestScore = data?.postTestScore ?: 0,
            postTestPassedDate = "",
            createdDate = "",
            updatedDate = ""
        )
    }

    fun toProviderProgressList(data: List<ProviderProgressData>) : List<ProviderProgress> {
        // id is passed through without a fallback here, unlike toProviderProgress, where a missing
        // id becomes 0; an empty input list gives an empty list.
        return  data.map {mapper ->
        ProviderProgress(
            id = mapper.id,
            providerId = mapper.providerId ?: 0,
            userId = mapper.userId ?: 0,
            lectureId = mapper.lectureId ?: 0,
            lessonId = mapper.lessonId ?: 0,
            taskName = mapper.taskName ?: "",
            isDone = mapper.isDone ?: 0,
            createdDate = mapper.createdDate ?: ""
        )
    }
    }

    fun toProviderProgress(data: ProviderProgressData?): ProviderProgress {
        // Applies the same field defaults as the list mapping, but to a single nullable entry, so
        // a null argument yields all zeros and an empty taskName.
        return    ProviderProgress(
            id = data?.id ?: 0,
            providerId = data?.providerId ?: 0,
            lectureId = data?.lectureId ?: 0,
            lessonId = data?.lessonId ?: 0,
            userId = data?.userId ?: 0,
            taskName = data?.taskName ?: "",
            isDone = data?.isDone ?: 0,
            createdDate = data?.createdDate ?: ""
        )

    }

    fun toPostTestResponse(data: PostTestResponseData?) : PostTestResult {
        // A null result maps to percentage 0, score 0, an empty status and providerExamId 0.
        return PostTestResult(
            percentage = data?.percentage ?: 0,
            score = data?.score ?: 0,
            status = data?.status ?: "",
            providerExamId = data?.providerExamId ?: 0
        )
    }

   }
