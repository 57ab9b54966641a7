/*
 * Fetches the signed-in provider's progress and exposes each step as an immutable
 * ProgressViewState on a flow. getProgressUpdate reads the provider id from the stored main token
 * and builds the request. In a viewModelScope coroutine it then marks the state as loading, awaits
 * the repository and folds the result into a copy of the current state. Each call launches its own
 * coroutine, so overlapping calls can emit in either order.
 */
package com.jalvovel.milady.feature.training.ViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovel.milady.data.network.request.ProviderProgressRequest
import com.jalvovel.milady.data.network.response.MainTokenData
import com.jalvovel.milady.data.preference.PreferenceStorage
import com.jalvovel.milady.domain.feature.provider.repository.ProviderRepository
import com.jalvovel.milady.helper.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch

@HiltViewModel
class ProgressViewModel @Inject constructor(
    private val providerRepository: ProviderRepository,
    private val preferenceStorage: PreferenceStorage
) : ViewModel() {

    /**
     * Every update copies the current value, so fields not named in a copy keep their earlier
     * values; an error, for example, leaves a previous certificateUrl in place.
     */
    data class ProgressViewState(
        val progressRequest: ProviderProgressRequest? = null,
        val certificateUrl: String? = null,
        val loading: Boolean = false,
        val success: String = "",
        var error: Boolean = false,
        var errorMessage: String? = null
    )

    private var userInfo: MainTokenData? = preferenceStorage.mainToken
    private var _viewState = MutableStateFlow(ProgressViewState())
    /**
     * buffer(1) lets one state wait for a slow collector; with the default overflow policy the
     * emitter suspends while that slot is full.
     */
    val viewState: Flow<ProgressViewState> = _viewState.asStateFlow().buffer(1)

    fun getProgressUpdate() {
        val mainToken: MainTokenData? = preferenceStorage.mainToken
        // The !! throws a NullPointerException on the calling thread when no token, user or id is
        // stored, before any state is emitted.
        val providerId: Int = mainToken?.user?.id?.toInt()!!
        val providerProgressRequest = ProviderProgressRequest(providerId,"")
        viewModelScope.launch {
            _viewState.emit(_viewState.value.copy(progressRequest = providerProgressRequest, loading = true))
            when (val result = providerRepository.getProviderProgress(providerProgressRequest)) {
                is Result.Loading -> {
                    _viewState.emit(_viewState.value.copy(loading = true))
                }
                is Result.Success -> {
                    // toString() turns a null payload into the text "null" rather than a null URL;
                    // the error of an earlier request is cleared.
                    _viewState.emit(_viewState.value.copy(certificateUrl = result.data.toString(), loading = false , error = false, errorMessage = ""))
                }
                is Result.Error -> {
                    _viewState.emit(_viewState.value.copy(loading = false, error = true, errorMessage = result.exception))
                }
            }
        }
    }
}
