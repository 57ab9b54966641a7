/*
 * Loads a user's lectures with their progress, loads the user's provider progress list and records
 * a finished task, publishing each result as an immutable state object on a StateFlow. Each public
 * method reads the user id from the stored token, launches a coroutine in viewModelScope, emits a
 * loading state, makes one repository call and maps the returned Result to a new state by copying
 * the current one. Lecture results go to viewState and are also kept in lectures. Both progress
 * calls write into the same ProgressViewState, so a loaded list and a newly created record sit
 * side by side in one object.
 */
package com.jalvovel.milady.feature.training.ViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovel.milady.data.network.request.CreateProviderProgressRequest
import com.jalvovel.milady.data.network.request.LectureWithProgressRequest
import com.jalvovel.milady.data.network.request.ProviderProgressRequest
import com.jalvovel.milady.data.preference.PreferenceStorage
import com.jalvovel.milady.domain.feature.lecture.model.Lecture
import com.jalvovel.milady.domain.feature.lecture.repository.LectureRepository
import com.jalvovel.milady.domain.feature.provider.model.ProviderProgress
import com.jalvovel.milady.domain.feature.provider.repository.ProviderRepository
import com.jalvovel.milady.helper.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch

@HiltViewModel
class LectureViewModel @Inject constructor(
    private val lectureRepository: LectureRepository,
    private val providerRepository: ProviderRepository,
    preferenceStorage: PreferenceStorage
) : ViewModel() {

    /**
     * Read once when the view model is built. Each method needs a non-null user and user id here,
     * or the `!!` throws when the request is built.
     */
    private var userInfo = preferenceStorage.mainToken

    private val _viewState: MutableStateFlow<LectureViewState> =
        MutableStateFlow(LectureViewState())
    val viewState = _viewState.asStateFlow()

    private val _progressViewState: MutableStateFlow<ProgressViewState> =
        MutableStateFlow(ProgressViewState())
    /**
     * buffer turns the StateFlow into a plain Flow. Collectors of viewStateProgress therefore get
     * emitted states but cannot read a current value from it.
     */
    val viewStateProgress = _progressViewState.asStateFlow().buffer(1)

    /**
     * Set only when getLectureList succeeds. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lectures: List<Lecture>

    lateinit var providerProgressList: List<ProviderProgress>

    fun getLectureList() {

        // The request is built before the coroutine starts, so a missing id throws in the caller
        // rather than inside the coroutine.
        val request = LectureWithProgressRequest(userInfo?.user?.id!!.toInt())

        viewModelScope.launch {
            // Clearing lectures while loading keeps a previous list from showing under the
            // spinner. errorMessage is null while loading and "" after success, so the two states
            // can be told apart.
            _viewState.emit(
                _viewState.value.copy(
                    lectures = ArrayList(),
                    loading = true,
                    error = false,
                    errorMessage = null
                )
            )

            // One suspend call per request. A Loading result just repeats the loading state, so
            // the flow ends up loading until the method is called again.
            when (val dataLectureList = lectureRepository.getLectureWithProgress(request)) {
                is Result.Loading -> {
                    _viewState.emit(
                        _viewState.value.copy(
                            lectures = ArrayList(),
                            loading = true,
                            error = false,
                            errorMessage = null
                        )
                    )
                }
                is Result.Success -> {
                    // The same list is stored for later reads and emitted to the view state, so
                    // both hold one reference.
                    lectures = dataLectureList.data as MutableList<Lecture>
                    _viewState.emit(
                        _viewState.value.copy(
                            lectures = dataLectureList.data,
                            loading = false,
                            error = false,
                            errorMessage = ""
                        )
                    )
                }
                is Result.Error -> {
                    // On failure the list is emptied and the exception value is passed through as
                    // the message.
                    _viewState.emit(
                        _viewState.value.copy(
                            lectures = ArrayList(),
                            loading = false,
                            error = true,
                            errorMessage = dataLectureList.exception
                        )
                    )
                }
            }
        }
    }

    fun getProviderProgress() {
        viewModelScope.launch {
            // Unlike getLectureList, the request is built inside the coroutine, so a missing id
            // fails there and not at the call site.
            val request = ProviderProgressRequest(userInfo?.user?.id!!.toInt(), "")

            // Only the list field is reset. A providerProgress record left by
            // createProviderProgress stays in the state.
            _progressViewState.emit(
                _progressViewState.value.copy(
                    providerProgressList = ArrayList(),
                    loading = true,
                    error = false,
                    errorMessage = null
                )
            )

            when (val providerProgress = providerRepository.getProviderProgress(request)) {
                is Result.Loading -> {
                    _progressViewState.emit(
                        _progressViewState.value.copy(
                            providerProgressList = ArrayList(),
                            loading = true,
                            error = false,
                            errorMessage = null
                        )
                    )
                }
                is Result.Success -> {
                    // error is not set here. It stays false from the loading emission just before.
                    _progressViewState.emit(
                        _progressViewState.value.copy(
                            providerProgressList = providerProgress.data as MutableList<ProviderProgress>,
                            loading = false,
                            errorMessage = ""
                        )
                    )
                }
                is Result.Error -> {
                    _progressViewState.emit(
                        _progressViewState.value.copy(
                            providerProgressList = ArrayList(),
                            loading = false,
                            error = true,
                            errorMessage = providerProgress.exception
                        )
                    )
                }
            }
        }
    }

    /**
     * Records one completed task for the current user. The result goes into providerProgress and
     * leaves providerProgressList untouched, so a list loaded earlier survives.
     */
    fun createProviderProgress(
        taskName: String
    ) {

        // Only the user id and the task name change between calls. The other
        // fields are the same on every call.
        val request = CreateProviderProgressRequest(
            userId = userInfo?.user?.id!!.toInt(),
            lectureId = 0,
            lessonId = 0,
            taskName = taskName,
            isDone = 1,
            createdDate = ""
        )

        viewModelScope.launch {
            // The loading flag is shared with getProviderProgress. If both run at once, the first
            // to finish sets loading to false while the other is still waiting.
            _progressViewState.emit(
                _progressViewState.value.copy(
                    providerProgress = null,
                    loading = true,
                    error = false,
                    errorMessage = null
                )
            )

            when (val providerProgress = providerRepository.createProviderProgress(request)) {
                is Result.Loading -> {
                    _progressViewState.emit(
                        _progressViewState.value.copy(
                            providerProgress = null,
                            loading = true,
                            error = false,
                            errorMessage = null
                        )
                    )
                }
                is Result.Success -> {
                    // The success data is cast to a single ProviderProgress. Data of any other
                    // type throws ClassCastException inside the coroutine.
                    _progressViewState.emit(
                        _progressViewState.value.copy(
                            providerProgress = providerProgress.data as ProviderProgress,
                            loading = false,
                            error = false,
                            errorMessage = ""
                        )
                    )
                }
                is Result.Error -> {
                    _progressViewState.emit(
                        _progressViewState.value.copy(
                            providerProgress = null,
                            loading = false,
                            error = true,
                            errorMessage = providerProgress.exception
                        )
                    )
                }
            }
        }
    }

    /**
     * getLectureList sets only lectures, loading, error and errorMessage, so lectureProgress,
     * lectureId and success keep their defaults.
     */
    data class LectureViewState
        (
        val lectureProgress: List<ProviderProgress>? = null,
        val lectureId: Int? = null,
        val lectures: List<Lecture>? = null,
        val loading: Boolean = false,
        val success: String = "",
        var error: Boolean = false,
        var errorMessage: String? = null
    )

    /**
     * Holds both the list from getProviderProgress and the single record from
     * createProviderProgress. Each call resets only its own field, with loading and error shared
     * between the two.
     */
    data class ProgressViewState
        (
        val providerProgress: ProviderProgress? = null,
        val providerProgressList: List<ProviderProgress>? = null,
        val loading: Boolean = false,
        val success: String = "",
        var error: Boolean = false,
        var errorMessage: String? = null
    )
}
