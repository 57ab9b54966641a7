/*
 * Drives a post-test screen. It loads the "posttest" question set, either from the network or for
 * a given language offline, and publishes it through viewState. It saves a scored attempt through
 * the provider repository and publishes the outcome through viewStatePostTestResult. The two state
 * flows are independent. Each network operation first emits a loading state, then a success or
 * error state built with copy, so fields it does not set keep their earlier values. questionSet is
 * lateinit and is only assigned after a load, so reading it before one completes throws.
 */
package com.jalvovel.milady.feature.training.ViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvovel.milady.data.network.request.SavePostTestRequest
import com.jalvovel.milady.data.network.response.MainTokenData
import com.jalvovel.milady.data.preference.PreferenceStorage
import com.jalvovel.milady.domain.feature.provider.model.PostTestResult
import com.jalvovel.milady.domain.feature.provider.repository.ProviderRepository
import com.jalvovel.milady.domain.feature.questionset.model.Answer
import com.jalvovel.milady.domain.feature.questionset.model.QuestionSet
import com.jalvovel.milady.domain.feature.questionset.repository.QuestionSetRepository
import com.jalvovel.milady.helper.Result

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class PostTestViewModel @Inject constructor(
    private val questionSetRepository: QuestionSetRepository,
    private val providerRepository: ProviderRepository,
    preferenceStorage: PreferenceStorage
) : ViewModel() {

    /**
     * Read once when the ViewModel is built, so later token changes in preferences are not seen
     * here. setPostTestTaken force-unwraps the user id, so a null token or user makes it throw.
     */
    private var userInfo: MainTokenData? = preferenceStorage.mainToken

    data class PostTestResultViewState(
        val savePostTestRequest: SavePostTestRequest? = null,
        val postTestResult: PostTestResult? = null,
        //        Loading
        val loading: Boolean = false,
        val success: String = "",
        //        This is for holding error message when network error occurs
        var error: Boolean = false,
        var errorMessage: String? = null
    )


    private val _viewStatePostTestResult = MutableStateFlow(PostTestResultViewState())
    val viewStatePostTestResult: StateFlow<PostTestResultViewState> = _viewStatePostTestResult.asStateFlow()


    /**
     * The request is built synchronously before the coroutine starts, so a null answers list or
     * missing user id throws in the caller, not inside viewModelScope. The timestamp is the
     * device's local time, formatted with the pattern yyyy-MM-dd HH:mm:ss on a 24-hour clock.
     */
    fun setPostTestTaken(score: Int, answers: List<Answer>?) {
        val currentDateTime = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val formattedDateTime = currentDateTime.format(formatter)
        println("Current Date and Time is: $formattedDateTime")
        println("Score is :$score")


        val saveExamResultRequest = SavePostTestRequest(
            questionSetName = "posttest",
            postTestAttemptDate = formattedDateTime!!,
            userId = userInfo?.user?.id!!.toInt(),
            answers = answers!!
        )
        /**
         * Emitted before the network call. It stores the request and clears any earlier result and
         * error, so observers see a fresh loading state even on a retry.
         */
        viewModelScope.launch {
            _viewStatePostTestResult.emit(
                _viewStatePostTestResult.value.copy(
                    savePostTestRequest = saveExamResultRequest,
                    postTestResult = null,
                    loading = true,
                    error = false,
                    errorMessage = null
                )
            )
            // On Error the stored request is cleared to null and the exception text becomes
            // errorMessage. On Success the request set by the loading emit above is kept.
            when (val result = providerRepository.savePostTest(saveExamResultRequest)) {
                is Result.Loading -> {
                    //        the ".copy" is important so when it's reloading it's not clear it's previous value
                    _viewStatePostTestResult.emit(
                        _viewStatePostTestResult.value.copy(
                            savePostTestRequest = saveExamResultRequest,
                            postTestResult = null,
                            loading = true,
                            error = false,
                            errorMessage = null
                        )
                    )
                }

                is Result.Success -> {
                    // On success errorMessage becomes an empty string rather than null, so checks
                    // for "no error" must accept both.
                    _viewStatePostTestResult.emit(
                        _viewStatePostTestResult.value.copy(
                            postTestResult = result.data as PostTestResult,
                            loading = false,
                            success = "Successfully uploaded your post test result to server",
                            error = false,
                            errorMessage = ""
                        )
                    )
                }

                is Result.Error -> {
                    _viewStatePostTestResult.emit(
                        _viewStatePostTestResult.value.copy(
                            savePostTestRequest = null,
                            postTestResult = null,
                            loading = false,
                            error = true,
                            errorMessage = result.exception
                        )
                    )
                }
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if read before getPostTestQuestion succeeds or
     * getPostTestQuestionOffline finishes.
     */
    lateinit var questionSet: QuestionSet

    data class PretestViewState(
        val setName: String? = null,

        val questionSet: QuestionSet? = null,
        //        Loading
        val loading: Boolean = false,
        val success: String = "",
        //        This is for holding error message when network error occurs
        var error: Boolean = false,
        var errorMessage: String? = null
    )

    /**
     * Separate from the save-result flow, so loading questions and saving a result never overwrite
     * each other's fields.
     */
    private val _viewState = MutableStateFlow(PretestViewState())
    val viewState: StateFlow<PretestViewState> = _viewState.asStateFlow()

    val answers: MutableList<Answer> = mutableListOf()

    /**
     * Neither the loading nor the error branch touches questionSet, so a failed reload leaves the
     * previously loaded set visible in the state.
     */
    fun getPostTestQuestion() {
        viewModelScope.launch {
            _viewState.emit(
                _viewState.value.copy(
                    setName = "posttest",
                    loading = true
                )
            )
            when (val result = questionSetRepository.getQuestionSetByName("posttest")) {

                is Result.Loading -> {
                    //        the ".copy" is important so when it's reloading it's not clear it's previous value
                    _viewState.emit(
                        _viewState.value.copy(
                            loading = true
                        )
                    )
                }
                is Result.Success -> {

                    // The cast throws if the repository returns data of another type. Each
                    // successful load reshuffles, so two loads give independent question orders.
                    questionSet = result.data as QuestionSet
                    // shuffled() replaces the list on the same object, so the questionSet property and the
                    // emitted state, which both hold result.data, see the same shuffled order.
                    questionSet.questionList = questionSet.questionList.shuffled()
                    _viewState.emit(
                        _viewState.value.copy(
                            questionSet = result.data,
                            loading = false,
                            error = false,
                            errorMessage = ""
                        )
                    )
                }

                is Result.Error -> {
                    _viewState.emit(
                        _viewState.value.copy(
                            loading = false,
                            error = true,
                            errorMessage = result.exception
                        )
                    )
                }
            }
        }
    }

    /**
     * Unlike the network path, this emits no loading state, does not reset error, and does not
     * shuffle, so questions keep the stored order. A null or wrongly typed result makes the cast
     * throw inside the coroutine.
     */
    fun getPostTestQuestionOffline(languageId: Int) {
        viewModelScope.launch {
            val questionSetOffline =
                questionSetRepository.getQuestionSetByNameOffline("posttest", languageId)
            questionSet = questionSetOffline as QuestionSet
            _viewState.emit(
                _viewState.value.copy(
                    questionSet = questionSetOffline,
                    loading = false,
                    errorMessage = ""
                )
            )

        }
    }

    /**
     * Runs once per ViewModel instance, after the property initializers above.
     */
    init {
        answers.clear()

    }
}
