/*
 * Verifies a one-time code for phone or email sign-in and publishes the outcome as a StateFlow.
 * Each verify call bundles its arguments into a request object, sets Loading, hands the request to
 * AuthRepository and forwards the result: Loading and Error unchanged, Success rewrapped as
 * VerifyOTPResponse. Both calls share one state holder, so collectors see the latest outcome of
 * whichever verification last completed.
 */
package com.jalvovel.milady.feature.authentication.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvovel.milady.data.network.request.VerifyOTPEmailRequest
import com.jalvovel.milady.data.network.request.VerifyOTPRequest
import com.jalvovel.milady.domain.feature.auth.model.VerifyOTPResponse
import com.jalvovel.milady.domain.feature.auth.repository.AuthRepository
import com.jalvovel.milady.helper.Result

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OTPViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {

    var hasReachedResetView = false

    /**
     * Starts as null, meaning no verification has been attempted yet, so collectors must handle
     * null before the first call. StateFlow skips a value equal to the current one, so a Loading
     * from the repository that follows the initial Loading is not emitted again.
     */
    private var _viewState = MutableStateFlow<Result<VerifyOTPResponse>?>(null)
    var viewState: StateFlow<Result<VerifyOTPResponse>?> = _viewState.asStateFlow()

    fun verifyOTP(prefix: String, otpCode: String, phoneNo: String, deviceId: String, deviceType: String) {
        viewModelScope.launch {
            _viewState.value = Result.Loading

            // Arguments are passed by position, so their order must match the request constructor;
            // swapping two String parameters would still compile and send the wrong fields.
            VerifyOTPRequest(
                prefix,
                otpCode,
                phoneNo,
                deviceId,
                deviceType
            ).let { request ->

                authRepository.verifyOTP(request).let { response ->
                    when(response) {
                        is Result.Loading -> {
                            _viewState.value = response
                        }
                        is Result.Success -> {
                            _viewState.value = Result.Success(response.data as VerifyOTPResponse)
                        }
                        is Result.Error -> {
                            _viewState.value = response
                        }
                    }
                }

            }
        }
    }

    fun verifyEmailOTP(prefix: String, otpCode: String, email: String, deviceId: String, deviceType: String) {
        viewModelScope.launch {
            _viewState.value = Result.Loading

            VerifyOTPEmailRequest(
                prefix,
                otpCode,
                email,
                deviceId,
                deviceType
            ).let { request ->

                authRepository.verifyEmailOTP(request).let { response ->
                    when(response) {
                        is Result.Loading -> {
                            _viewState.value = response
                        }
                        is Result.Success -> {
                            // The cast throws ClassCastException in the coroutine when the success
                            // data is some other type.
                            _viewState.value = Result.Success(response.data as VerifyOTPResponse)
                        }
                        is Result.Error -> {
                            _viewState.value = response
                        }
                    }
                }

            }
        }
    }

}
