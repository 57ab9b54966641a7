/*
 * Loads the signed-in provider's profile and publishes it as TrainingViewState values on a flow.
 * getProviderInfo takes the provider id from the stored main token and builds the request. In a
 * viewModelScope coroutine it emits a loading state, awaits the repository and copies the result
 * into the current state. The three public flags sit outside that state, so collectors of
 * viewState never see them change.
 */
package com.jalvovel.milady.feature.training.ViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovel.milady.data.network.request.ProviderInfoRequest
import com.jalvovel.milady.data.network.response.MainTokenData
import com.jalvovel.milady.data.preference.PreferenceStorage
import com.jalvovel.milady.domain.feature.provider.model.Provider
import com.jalvovel.milady.domain.feature.provider.repository.ProviderRepository
import com.jalvovel.milady.helper.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch

@HiltViewModel
class TrainingViewModel @Inject constructor(
    private val providerRepository: ProviderRepository,
    private val preferenceStorage: PreferenceStorage
) : ViewModel() {

    /**
     * Each step copies the current value, so a failed reload keeps the Provider from an earlier
     * success while error turns true.
     */
    data class TrainingViewState(
        val providerInfoRequest: ProviderInfoRequest? = null,
        val provider: Provider? = null,
        val loading: Boolean = false,
        val success: String = "",
        var error: Boolean = false,
        var errorMessage: String? = null
    )

    private var _viewState = MutableStateFlow(TrainingViewState())
    /**
     * With one slot and DROP_OLDEST, a state that arrives while the slot is still full replaces
     * the waiting one, so a slow collector always gets the latest state.
     */
    val viewState: Flow<TrainingViewState> = _viewState.asStateFlow().buffer(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    var isCertified: Boolean = false
    var isTrainingCompleted: Boolean = false
    var pretestTaken: Boolean = false

    fun getProviderInfo() {
        val mainToken: MainTokenData? = preferenceStorage.mainToken
        // Throws NullPointerException before the coroutine starts when the stored token, its user
        // or the user id is null.
        val providerId: Int = mainToken?.user?.id?.toInt()!!
        val providerInfoRequest = ProviderInfoRequest(userId = providerId)
        viewModelScope.launch {
            // The request and loading flag are emitted before the suspending call, so the UI can
            // show progress while it runs.
            _viewState.emit(_viewState.value.copy(providerInfoRequest = providerInfoRequest, loading = true))
            when (val result = providerRepository.getProviderInfo(providerInfoRequest)) {
                is Result.Loading -> {
                    _viewState.emit(_viewState.value.copy(loading = true))
                }
                is Result.Success -> {
                    // The cast throws if the payload is not a Provider; success clears the error of
                    // an earlier request and errorMessage becomes empty.
                    _viewState.emit(_viewState.value.copy(provider = result.data as Provider, loading = false , error = false, errorMessage = ""))
                }
                is Result.Error -> {
                    // result.exception is stored as the message, and loading is cleared so the UI
                    // stops showing progress.
                    _viewState.emit(_viewState.value.copy(loading = false, error = true, errorMessage = result.exception))
                }
            }
        }
    }
}
