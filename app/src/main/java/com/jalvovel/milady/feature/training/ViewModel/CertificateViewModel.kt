/*
 * Requests a training certificate for the stored user and publishes the progress as a flow of view
 * states. getCertificate first builds a CertificateRequest from the saved token's user name,
 * today's date and the user id. It then marks the state as loading, calls the repository inside
 * viewModelScope and maps the returned Result onto the state. UI code collects viewState to show
 * loading, the certificate URL or an error.
 */
package com.jalvovel.milady.feature.training.ViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvovel.milady.data.network.request.CertificateRequest
import com.jalvovel.milady.data.network.response.MainTokenData
import com.jalvovel.milady.data.network.response.UserData
import com.jalvovel.milady.data.preference.PreferenceStorage
import com.jalvovel.milady.domain.feature.provider.repository.ProviderRepository
import com.jalvovel.milady.helper.Result

import dagger.hilt.android.lifecycle.HiltViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer

@HiltViewModel
class CertificateViewModel @Inject constructor(
    private val providerRepository: ProviderRepository,
    private val preferenceStorage: PreferenceStorage
) : ViewModel(){

    data class LectureViewState(
        val certificateRequest: CertificateRequest? = null,
        val certificateUrl: String? = null,
        val loading: Boolean = false,
        val success: String = "",
        var error: Boolean = false,
        var errorMessage: String? = null
    )

    /**
     * Each update copies the current value, so fields that an update does not name keep their
     * earlier values.
     */
    private var _viewState: MutableStateFlow<LectureViewState> =
        MutableStateFlow(LectureViewState())
    val viewState: Flow<LectureViewState> = _viewState.asStateFlow().buffer(1)

    fun getCertificate(){
        val mainToken : MainTokenData? = preferenceStorage.mainToken
        /**
         * Throws NullPointerException synchronously, before any coroutine starts, if there is no
         * stored token, user or name.
         */
        val userName : String = mainToken?.user?.name!!
        val userData : UserData? = mainToken?.user
        /**
         * Locale.ROOT keeps the date digits independent of the device locale. A null user id
         * throws NullPointerException here.
         */
        val certReq = CertificateRequest(userName, SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date()), userData?.id!!.toInt())
        viewModelScope.launch {
            // Stores the request and sets loading before the repository call, so observers can
            // show progress while it runs.
            _viewState.emit(_viewState.value.copy(certificateRequest = certReq, loading = true))
            val result = providerRepository.getCertificate(certReq)
            // In the Error branch, certificateUrl from an earlier success is kept, because only
            // loading, error and errorMessage are replaced.
            when (result){
                is Result.Loading -> _viewState.emit(_viewState.value.copy(loading = true))
                is Result.Success -> {
                    // certificateUrl holds the string form of result.data, the error of an earlier
                    // request is cleared, and errorMessage becomes empty rather than null.
                    _viewState.emit(_viewState.value.copy(loading = false, certificateUrl = result.data.toString(), error = false, errorMessage = ""))
                }
                is Result.Error -> _viewState.emit(_viewState.value.copy(loading = false, error = true, errorMessage = result.exception))

            }
        }
    }
}
