/*
 * Runs the forgot-password one-time-code flow through AuthRepository: one method requests a code
 * from a ForgotPasswordRequest, one from an email request, and one verifies an entered code. Each
 * call launches a coroutine in viewModelScope, first sets its LiveData to Loading, then mirrors
 * the repository's Success or Error. Both request methods write to the same requestOTPState, so an
 * observer sees whichever request finished most recently.
 */
package com.jalvovel.milady.feature.authentication.forgotpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvovel.milady.data.network.request.ForgotPasswordEmailRequest
import com.jalvovel.milady.data.network.request.ForgotPasswordRequest
import com.jalvovel.milady.data.network.request.VerifyOTPRequest
import com.jalvovel.milady.domain.feature.auth.model.ForgotPasswordOTPResponse
import com.jalvovel.milady.domain.feature.auth.model.VerifyOTPResponse
import com.jalvovel.milady.domain.feature.auth.repository.AuthRepository
import com.jalvovel.milady.helper.Result

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {
    var isRequestedOTP = false

    private var _requestOTPState = MutableLiveData<Result<ForgotPasswordOTPResponse>>()
    private var _verifyOTPState = MutableLiveData<Result<VerifyOTPResponse>>()
    /**
     * Exposes the same object as the private field, and because it is typed MutableLiveData,
     * outside code can also set its value.
     */
    val requestOTPState: MutableLiveData<Result<ForgotPasswordOTPResponse>> = _requestOTPState
    val verifyOTPState: MutableLiveData<Result<VerifyOTPResponse>> = _verifyOTPState

    fun forgotPasswordOTP(otpRequest: ForgotPasswordRequest) {
        viewModelScope.launch {
            // Set before the suspending call so observers show progress while it runs;
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here.
            _requestOTPState.value = Result.Loading
            when (val result = authRepository.forgotPasswordRequest(otpRequest)) {
                is Result.Loading -> {
                    _requestOTPState.value = Result.Loading
                }
                is Result.Success -> {
                    // The cast throws inside the coroutine if the repository returns data of
                    // another type.
                    _requestOTPState.value = Result.Success(result.data as ForgotPasswordOTPResponse)
                }
                is Result.Error -> {
                    // Rebuilds the error with the repository's title and exception, so observers
                    // get the same details.
                    _requestOTPState.value = Result.Error(result.title, result.exception)
                }
            }
        }
    }

    fun forgotPasswordEmailOTP(otpRequest: ForgotPasswordEmailRequest) {
        viewModelScope.launch {
            // Resets shared request state to Loading, replacing any earlier result from
            // forgotPasswordOTP.
            _requestOTPState.value = Result.Loading
            when (val result = authRepository.forgotPasswordEmailRequest(otpRequest)) {
                is Result.Loading -> {
                    _requestOTPState.value = Result.Loading
                }
                is Result.Success -> {
                    _requestOTPState.value = Result.Success(result.data as ForgotPasswordOTPResponse)
                }
                is Result.Error -> {
                    _requestOTPState.value = Result.Error(result.title, result.exception)
                }
            }
        }
    }

    fun verifyOTP(verifyOTPRequest: VerifyOTPRequest) {
        viewModelScope.launch {
            // Verification has its own LiveData, so its states never overwrite the request-code
            // result.
            _verifyOTPState.value = Result.Loading
            when (val result = authRepository.verifyOTP(verifyOTPRequest)) {
                is Result.Loading -> {
                    _verifyOTPState.value = Result.Loading
                }
                is Result.Success -> {
                    _verifyOTPState.value = Result.Success(result.data as VerifyOTPResponse)
                }
                is Result.Error -> {
                    _verifyOTPState.value = Result.Error(result.title, result.exception)
                }
            }
        }
    }
}
