/*
 * Loads the pretest question set, either from the network or from an offline copy chosen by
 * language. It also saves the user's pretest result. Each job reports its progress through its own
 * state flow: the fetch functions fill PreTestViewState and the shared questionSet field, while
 * setPreTestTaken drives PreTestSaveViewState. The network calls run in viewModelScope: they emit
 * a loading state first, then turn the repository's Result into a success or error state.
 */
package com.jalvovel.milady.feature.training.ViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvovel.milady.data.network.request.SavePreTestRequest
import com.jalvovel.milady.data.preference.PreferenceStorage
import com.jalvovel.milady.domain.feature.provider.repository.ProviderRepository
import com.jalvovel.milady.domain.feature.questionset.model.Answer
import com.jalvovel.milady.domain.feature.questionset.model.QuestionSet
import com.jalvovel.milady.domain.feature.questionset.repository.QuestionSetRepository
import com.jalvovel.milady.helper.Result
import com.jalvovel.milady.utils.Tools

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PreTestViewModel @Inject constructor(
    private val questionSetRepository: QuestionSetRepository,
    private val providerRepository: ProviderRepository,
    preferenceStorage: PreferenceStorage
) : ViewModel() {
    /**
     * Only this class writes the mutable flow; observers read the read-only viewState built from
     * it.
     */
    private val _viewState = MutableStateFlow(PreTestViewState())
    val viewState = _viewState.asStateFlow()

    private val _viewStatePreTestSave = MutableStateFlow(PreTestSaveViewState())
    val viewStatePreTestSave = _viewStatePreTestSave.asStateFlow()

    /**
     * Set only after a load succeeds; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var questionSet : QuestionSet
    val answers: MutableList<Answer> = mutableListOf()
    /**
     * Read once when the view model is created, so a token stored later is not seen by
     * setPreTestTaken.
     */
    private var userInfo = preferenceStorage.mainToken

    /**
     * Answers must not be null and the stored token must hold a user id, since both are forced
     * with !!; if either is missing, the call throws before any state is emitted.
     */
    fun setPreTestTaken(score: Int, answers: List<Answer>?) {
        val datetime =  Tools().getCurrentDateTime();
        println("Current Date and Time is: $datetime")

        val saveRequest = SavePreTestRequest(
            preTestTaken = 1,
            preTestScore = score,
            questionSetName = "pretest",
            preTestAttemptDate = datetime,
            userId = userInfo?.user?.id!!.toInt(),
            answers = answers!!
        )

        // Loading is emitted before the repository call so the UI can show progress. copy() keeps
        // every field not named, so an error state still holds the sent request and any earlier
        // success text.
        viewModelScope.launch {
            _viewStatePreTestSave.emit(
                _viewStatePreTestSave.value.copy(
                    savePreTestRequest = saveRequest,
                    loading = true, success = "", error = false, errorMessage = ""
                )
            )
            // A Loading result re-emits the same loading state; only Success or Error ends the
            // loading flag.
            val response = providerRepository.savePretest(saveRequest)
            when (response) {
                is Result.Loading -> _viewStatePreTestSave.emit(
                    _viewStatePreTestSave.value.copy(
                        savePreTestRequest = saveRequest,
                        loading = true, success = "", error = false, errorMessage = ""
                    )
                )
                is Result.Success -> _viewStatePreTestSave.emit(
                    _viewStatePreTestSave.value.copy(
                        loading = false,
                        success = "Successfully uploaded your pretest result to server",
                        error = false,
                        errorMessage = ""
                    )
                )
                is Result.Error -> _viewStatePreTestSave.emit(
                    _viewStatePreTestSave.value.copy(
                        loading = false, error = true, errorMessage = response.exception
                    )
                )
            }
        }
    }


    fun getPreTestQuestion(){
        // The same fixed set name is sent as questionSetName when saving, which ties the saved
        // result to this set.
        val questionSetName = "pretest"
        viewModelScope.launch {
            _viewState.emit(
                _viewState.value.copy(
                    setName = questionSetName,
                    loading = true, error = false, errorMessage = ""
                )
            )
            val response = questionSetRepository.getQuestionSetByName(questionSetName)
            when (response) {
                is Result.Loading -> _viewState.emit(
                    _viewState.value.copy(
                        setName = questionSetName,
                        loading = true, error = false, errorMessage = ""
                    )
                )
                is Result.Success -> {
                    // Stored before emitting so anything reacting to the success state can already
                    // read questionSet.
                    questionSet = response.data as QuestionSet
                    _viewState.emit(
                        _viewState.value.copy(
                            questionSet = response.data as QuestionSet?,
                            loading = false,
                            success = "Successfully get the pretest question set",
                            error = false,
                            errorMessage = ""
                        )
                    )
                }
                is Result.Error -> _viewState.emit(
                    _viewState.value.copy(
                        loading = false, error = true, errorMessage = response.exception
                    )
                )
            }
        }
    }


    /**
     * Unlike the network path, this emits only a success state, with no loading state first. The
     * cast throws if the repository returns null.
     */
    fun getPreTestQuestionOffline(languageId : Int) {
        viewModelScope.launch {
            val offlineSet = questionSetRepository.getQuestionSetByNameOffline("pretest", languageId)
            questionSet = offlineSet as QuestionSet
            _viewState.emit(
                _viewState.value.copy(
                    questionSet = offlineSet,
                    loading = false,
                    success = "Successfully get the pretest question set",
                    error = false,
                    errorMessage = ""
                )
            )
        }
    }
    /**
     * error and errorMessage are var. errorMessage starts as null, and each load resets it to an
     * empty string.
     */
    data class PreTestViewState(
        val setName : String? = null,
        val questionSet: QuestionSet? = null,
        val loading: Boolean = false,
        val success: String = "",
        var error: Boolean = false,
        var errorMessage: String? = null
    )

    /**
     * savePreTestRequest is set when saving starts and is kept through the later success or error
     * state.
     */
    data class PreTestSaveViewState(
        val savePreTestRequest: SavePreTestRequest? = null,
        val loading: Boolean = false,
        val success: String = "",
        var error: Boolean = false,
        var errorMessage: String? = null
    )

}
