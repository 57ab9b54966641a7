/*
 * Holds the screen state for a lecture's lessons and their provider progress, filled from
 * `LessonRepository` and `ProviderRepository` inside `viewModelScope` coroutines. Lesson loads,
 * online or offline, first emit a loading state with an empty list, then a final state with the
 * lessons or an error, and they cache the list in `lessons`. Progress reads go to a separate state
 * flow, while progress creation is sent without feeding any state. Requests take the user id from
 * the stored main token read in `init`, so they throw if that token or its user id is null.
 */
package com.jalvovel.milady.feature.training.ViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovel.milady.data.network.request.CreateProviderProgressRequest
import com.jalvovel.milady.data.network.request.ProviderProgressRequest
import com.jalvovel.milady.data.network.response.MainTokenData
import com.jalvovel.milady.data.preference.PreferenceStorage
import com.jalvovel.milady.domain.feature.lesson.model.Lesson
import com.jalvovel.milady.domain.feature.lesson.repository.LessonRepository
import com.jalvovel.milady.domain.feature.provider.model.ProviderProgress
import com.jalvovel.milady.domain.feature.provider.repository.ProviderRepository
import com.jalvovel.milady.domain.feature.training.model.LectureLesson
import com.jalvovel.milady.helper.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class LessonViewModel @Inject constructor(
    private val lessonRepository: LessonRepository,
    private val providerRepository: ProviderRepository,
    preferenceStorage: PreferenceStorage
) :
    ViewModel() {
    /**
     * Updated only through `copy()`, so fields these methods never set, such as `lectureId`, keep
     * their previous values.
     */
    private var _viewState = MutableStateFlow(LessonViewState())
    /**
     * With one buffered slot and DROP_OLDEST, a newer state replaces the one still pending for a
     * slow collector, so the collector always gets the latest state.
     */
    val viewState: Flow<LessonViewState> = _viewState.asStateFlow().buffer(1, BufferOverflow.DROP_OLDEST)

    /**
     * Kept apart from the lesson state so that progress loads and lesson loads do not overwrite
     * each other's loading and error flags.
     */
    private var _viewLessonProgressState = MutableStateFlow(LessonProgressViewState())
    val viewStateLessonProgress: StateFlow<LessonProgressViewState> =
        _viewLessonProgressState.asStateFlow()

    var providerProgressList: List<ProviderProgress> = ArrayList()
    var userInfo: MainTokenData? = null
    /**
     * Assigned by a successful online load or by any offline load; reading it before either has
     * happened throws `UninitializedPropertyAccessException`.
     */
    lateinit var lessons: List<Lesson>

    fun createProviderProgress(lesson: Lesson) {
        // For example, a lesson with `lectureId` 3 and `id` 7 gives "lectureId:3,lessonId:7".
        val lessonSettings = "lectureId:" + lesson.lectureId + ",lessonId:" + lesson.id
        val createProviderProgressRequest =
            CreateProviderProgressRequest(
                userInfo?.user?.id!!.toInt(),
                lesson.lectureId,
                lesson.id,
                lessonSettings,
                1, ""
            )

        // The call's result is dropped, so neither state flow reflects success or failure of the
        // creation.
        viewModelScope.launch {
            providerRepository.createProviderProgress(createProviderProgressRequest)
        }
    }


    /**
     * This suspend overload hands the raw `Result` to the caller and emits nothing into either
     * state flow.
     */
    suspend fun getProviderProgress(providerProgressRequest: ProviderProgressRequest): Result<List<ProviderProgress>> {
        return providerRepository.getProviderProgress(providerProgressRequest)
    }

    fun getProviderProgress(lectureId: Int) {
        // For `lectureId` 3 this is "lectureId:3", which is the leading part of the settings
        // string that `createProviderProgress` builds.
        val lessonSettings = "lectureId:" + (lectureId)
        val providerProgressRequest = ProviderProgressRequest(
            userInfo?.user?.id!!.toInt(), lessonSettings
        )
        viewModelScope.launch {
            val providerProgress = providerRepository.getProviderProgress(providerProgressRequest)
            // Each branch replaces the progress list: Loading and Error clear it, and Success
            // stores the fetched list and sets `success` to "success".
            when (providerProgress) {
                is Result.Loading -> {
                    _viewLessonProgressState.emit(
                        _viewLessonProgressState.value.copy(
                            providerProgressList = ArrayList(),
                            loading = true, error = false, errorMessage = null
                        )
                    )
                }
                is Result.Success -> {
                    _viewLessonProgressState.emit(
                        _viewLessonProgressState.value.copy(
                            providerProgressList = (providerProgress.data as MutableList<ProviderProgress>),
                            loading = false, success = "success", error = false, errorMessage = ""
                        )
                    )
                }
                is Result.Error -> {
                    _viewLessonProgressState.emit(
                        _viewLessonProgressState.value.copy(
                            providerProgressList = ArrayList(),
                            loading = false, error = true,
                            errorMessage = providerProgress.exception
                        )
                    )
                }
            }
        }

    }

    fun getLessonsList(lectureId: Int) {
        viewModelScope.launch {
            // Clears any earlier lessons and shows loading before the suspend call, so a stale
            // list is not shown while the request runs.
            _viewState.emit(
                _viewState.value.copy(
                    lessons = emptyList(),
                    loading = true, error = false, errorMessage = null
                )
            )
            val lessonData = lessonRepository.getLessonByLectureId(lectureId)
            // A Loading result leaves the state in loading, and nothing in this method emits again
            // afterwards.
            when (lessonData) {
                is Result.Loading -> {
                    _viewState.emit(
                        _viewState.value.copy(
                            lessons = emptyList(),
                            loading = true, error = false, errorMessage = null
                        )
                    )
                }
                is Result.Success -> {
                    // Also caches the list in `lessons` so other callers can read it without
                    // collecting the flow.
                    lessons = lessonData.data as List<Lesson>
                    _viewState.emit(
                        _viewState.value.copy(
                            lessons = lessons,
                            loading = false, error = false, errorMessage = ""
                        )
                    )
                }
                is Result.Error -> {

                    // The `lessons` property keeps its earlier value here, so after a failure it
                    // can differ from the empty list in the state.
                    _viewState.emit(
                        _viewState.value.copy(
                            lessons = emptyList(),
                            loading = false, error = true,
                            errorMessage = lessonData.exception
                        )
                    )
                }
            }
        }
    }

    fun getLessonsListOffLine(lectureId: Int,languageId:Int) {
        Timber.tag("LessonFragment").d("Getting Lesson Data")
        viewModelScope.launch {
            _viewState.emit(
                _viewState.value.copy(
                    lessons = emptyList(),
                    loading = true, error = false, errorMessage = null
                )
            )
            // `orEmpty()` turns a null from the offline source into an empty list, so this path
            // always ends with loading false and no error.
            lessons = lessonRepository.getLessonByLectureIdOffline(lectureId,languageId).orEmpty()
            Timber.tag("LessonFragment").d(lessons.toString())
            _viewState.emit(
                _viewState.value.copy(
                    lessons = lessons,
                    loading = false, error = false, errorMessage = ""
                )
            )
        }

    }

    var  lectureFinal : LectureLesson?=null
    /**
     * Caches the repository's final lecture in `lectureFinal` and returns it; a null from the
     * repository throws `NullPointerException` at the `!!` after it has been cached.
     */
    fun  getFinalLecture() :  LectureLesson{
        var finalLecture= lessonRepository.getFinalLecture()
        lectureFinal=finalLecture
        return finalLecture!!
    }

    /**
     * Runs after the property initializers above it, so it replaces the null given to `userInfo`
     * where that property is declared.
     */
    init {
        userInfo = preferenceStorage.mainToken
    }


    data class LessonProgressViewState(
        val providerProgressList: List<ProviderProgress>? = null,
        val loading: Boolean = false,
        val success: String = "",
        var error: Boolean = false,
        var errorMessage: String? = null
    )

    /**
     * The `error` and `errorMessage` fields are `var`, so they can be changed on an instance that
     * has already been emitted.
     */
    data class LessonViewState(
        val lectureId: Int? = null,
        val lessons: List<Lesson> = emptyList(),
        val loading: Boolean = false,
        val success: String = "",
        var error: Boolean = false,
        var errorMessage: String? = null
    )
}
