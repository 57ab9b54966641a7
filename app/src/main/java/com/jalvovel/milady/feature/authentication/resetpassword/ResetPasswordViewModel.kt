/*
 * Sends a new password to the auth repository, by phone or by email, and publishes progress as
 * ResetPasswordUIState values. The caller sets otpCode, prefix and either phoneNo or email before
 * calling resetPassword or resetEmailPassword. Each call launches a coroutine that emits Loading,
 * awaits the repository, and maps its Result onto the shared _viewState, which starts at Init.
 */
package com.jalvovel.milady.feature.authentication.resetpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvovel.milady.data.network.request.SetPasswordEmailRequest
import com.jalvovel.milady.data.network.request.SetPasswordRequest
import com.jalvovel.milady.domain.feature.auth.model.SetPasswordResponse
import com.jalvovel.milady.domain.feature.auth.repository.AuthRepository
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
class ResetPasswordViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {


    /**
     * Copied into the request when the launched coroutine builds it, so it must be set before
     * either reset call.
     */
    var otpCode : String = ""


    /**
     * Only resetPassword sends phoneNo, and only resetEmailPassword sends email; prefix goes into
     * both requests.
     */
    var phoneNo : String = ""
    var prefix : String = ""
    var email : String = ""

    private var _viewState = MutableStateFlow<ResetPasswordUIState>(ResetPasswordUIState.Init)
    /**
     * StateFlow skips a value equal to the current one, so the same Success message twice emits
     * once; with the one-slot DROP_OLDEST buffer a slow collector misses intermediate states but
     * gets the latest.
     */
    val viewState: Flow<ResetPasswordUIState> = _viewState.asStateFlow()
        .buffer(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun resetPassword(password : String){
        viewModelScope.launch {
            // Emitted before the request is built, so Loading covers the whole suspending
            // repository call.
            _viewState.emit(ResetPasswordUIState.Loading)
            val setPasswordRequest = SetPasswordRequest(
                phoneNo,
                password,
                prefix,
                otpCode
            )
            // On Result.Loading, Loading is emitted again, and StateFlow drops it as equal to the
            // current value.
            when(val response = authRepository.setPassword(setPasswordRequest)){
                is Result.Loading -> {
                    _viewState.emit(ResetPasswordUIState.Loading)
                }
                is Result.Success -> {
                        // The cast throws ClassCastException inside the coroutine if the Success
                        // data is not a SetPasswordResponse.
                        _viewState.emit(ResetPasswordUIState.Success((response.data as SetPasswordResponse).message))
                }
                is Result.Error -> {
                    _viewState.emit(ResetPasswordUIState.Error(response.exception))
                }

            }

        }
    }

    /**
     * Follows the same steps as resetPassword, but sends email instead of phoneNo to
     * setPasswordByEmail.
     */
    fun resetEmailPassword(password : String){
        viewModelScope.launch {
            _viewState.emit(ResetPasswordUIState.Loading)
            val setPasswordRequest = SetPasswordEmailRequest(
                email,
                password,
                prefix,
                otpCode
            )
            when(val response = authRepository.setPasswordByEmail(setPasswordRequest)){
                is Result.Loading -> {
                    _viewState.emit(ResetPasswordUIState.Loading)
                }
                is Result.Success -> {
                    _viewState.emit(ResetPasswordUIState.Success((response.data as SetPasswordResponse).message))
                }
                is Result.Error -> {
                    _viewState.emit(ResetPasswordUIState.Error(response.exception))
                }

            }

        }
    }

}
