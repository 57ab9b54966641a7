/*
 * Runs a one-time-code sign-in by phone or by email. requestOTP and requestEmailOTP ask
 * AuthRepository to send a code, and verifyOTP and verifyEmailOTP submit the code the user typed.
 * Each method launches a coroutine that first emits a loading state. It then turns the
 * repository's Result into a copy of UserVerificationViewState that moves currentScreen between
 * the request, validate and success screens. All four methods write the one shared _viewState, and
 * verification falls back on the prefix a successful request stored, so a request must come before
 * its verify.
 */
package com.jalvovel.milady.feature.authentication.verification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvovel.milady.data.network.request.OTPEmailRequest
import com.jalvovel.milady.data.network.request.OTPRequest
import com.jalvovel.milady.data.network.request.VerifyOTPEmailRequest
import com.jalvovel.milady.data.network.request.VerifyOTPRequest
import com.jalvovel.milady.data.preference.PreferenceStorage
import com.jalvovel.milady.domain.feature.auth.model.OTPResponse
import com.jalvovel.milady.domain.feature.auth.model.VerifyOTPResponse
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
class UserVerificationViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val preferenceStorage: PreferenceStorage
) : ViewModel() {

    /**
     * Form choices kept here live as long as the ViewModel, so they survive screen rotation; the
     * defaults hold until a screen assigns them, and none of the methods below reads them.
     */
    var gender = "f"
    var maritalStatus = "single"
    var stateRegion = ""
    var countryCode = ""

    var providerType = "Doctor"
    var organization = ""
    var userType = "N"
    var age = ""

    /**
     * Every emit below builds the next state by copying the current value. Because emitting to a
     * MutableStateFlow sets its value, a copy equal to the current state reaches no collector.
     */
    private var _viewState = MutableStateFlow(UserVerificationViewState())

    /**
     * At most one state waits for the collector at a time. A newer state replaces the waiting one
     * rather than being queued, so a slow collector can miss intermediate states but always gets
     * the latest.
     */
    val viewState: Flow<UserVerificationViewState> = _viewState.asStateFlow().buffer(capacity = 1, BufferOverflow.DROP_OLDEST)

    /**
     * Sends the phone number with two empty strings. On success it stores the returned prefix and
     * response and opens VALIDATE_OTP; on error it stays on OTP_REQUEST with error set and the
     * repository's message shown.
     */
    fun requestOTP(phoneNo: String) {

        // Each call starts its own coroutine, so two quick calls can both write the state, and the
        // one that finishes last decides the screen.
        viewModelScope.launch {
            // Clearing prefix and otpResponse before the call stops a later verify from reusing
            // the prefix of an earlier request when this one fails.
            _viewState.emit(
                _viewState.value.copy(
                    loading = true,
                    phoneNo = phoneNo,
                    currentScreen = UserVerificationScreen.OTP_REQUEST,
                    prefix = "",
                    otpResponse = null,
                    errorMessage = "",
                )
            )
            // call OTP API
            when (val response = authRepository.requestOTP(
                OTPRequest(phoneNo, "", "")
            )) {
                is Result.Loading -> {
                    // This copy matches the state emitted just before the call, so a Loading
                    // result normally produces no new state for collectors.
                    _viewState.emit(
                        _viewState.value.copy(
                            loading = true,
                            currentScreen = UserVerificationScreen.OTP_REQUEST,
                            prefix = "",
                            otpResponse = null,
                            errorMessage = "",
                            phoneNo = phoneNo,
                        )
                    )
                }
                is Result.Success -> {
                    // response.data is cast to OTPResponse; any other type throws inside the
                    // coroutine. The prefix is copied out on its own because the verify methods
                    // clear otpResponse but still need the prefix.
                    _viewState.emit(
                        _viewState.value.copy(
                            loading = false,
                            prefix = (response.data as OTPResponse).prefix,
                            otpResponse = response.data as OTPResponse,
                            currentScreen = UserVerificationScreen.VALIDATE_OTP,
                            errorMessage = "",
                            phoneNo = phoneNo,
                        )
                    )
                }

                is Result.Error -> {
                    // The screen stays on OTP_REQUEST so the user can retry. The prefix is already
                    // empty from the first emit.
                    _viewState.emit(
                        _viewState.value.copy(
                            loading = false,
                            error = true,
                            errorMessage = response.exception,
                            otpResponse = null,
                            phoneNo = phoneNo,
                            currentScreen = UserVerificationScreen.OTP_REQUEST,
                        )
                    )
                }
            }
        }
    }

    /**
     * Works like requestOTP but with an email address. On error it moves to OTP_EMAIL_REQUEST,
     * even though the loading states name OTP_REQUEST.
     */
    fun requestEmailOTP(email: String) {

        viewModelScope.launch {
            _viewState.emit(
                _viewState.value.copy(
                    loading = true,
                    emailAddress = email,
                    currentScreen = UserVerificationScreen.OTP_REQUEST,
                    prefix = "",
                    otpResponse = null,
                    errorMessage = "",
                )
            )
            // call OTP API
            when (val response = authRepository.requestEmailOTP(
                OTPEmailRequest(email, "", "")
            )) {
                is Result.Loading -> {
                    _viewState.emit(
                        _viewState.value.copy(
                            loading = true,
                            currentScreen = UserVerificationScreen.OTP_REQUEST,
                            prefix = "",
                            otpResponse = null,
                            errorMessage = "",
                            emailAddress = email,
                        )
                    )
                }
                is Result.Success -> {
                    // A successful email request opens VALIDATE_OTP_EMAIL rather than
                    // VALIDATE_OTP, so the validate screen knows which verify method to call.
                    _viewState.emit(
                        _viewState.value.copy(
                            loading = false,
                            prefix = (response.data as OTPResponse).prefix,
                            otpResponse = response.data as OTPResponse,
                            currentScreen = UserVerificationScreen.VALIDATE_OTP_EMAIL,
                            errorMessage = "",
                            emailAddress = email,
                        )
                    )
                }

                is Result.Error -> {
                    // Unlike the loading states, an error returns to OTP_EMAIL_REQUEST with the
                    // address kept, so the user can correct it or resend.
                    _viewState.emit(
                        _viewState.value.copy(
                            loading = false,
                            error = true,
                            errorMessage = response.exception,
                            otpResponse = null,
                            emailAddress = email,
                            currentScreen = UserVerificationScreen.OTP_EMAIL_REQUEST,
                        )
                    )
                }
            }
        }
    }

    /**
     * Submits the typed code with the phone number. Success stores verifyOTPResponse and opens
     * VERIFICATION_SUCCESS; an error clears it and stays on VALIDATE_OTP.
     */
    fun verifyOTP(
        prefix: String?,
        otpCode: String,
        phoneNo: String,
        deviceId: String,
        deviceType: String
    ) {

        viewModelScope.launch {
            // Only loading and otpResponse change here; prefix and phoneNo must survive this copy
            // because the request below reads prefix from the state. For example, if the request
            // returned prefix "AB", verifyOTP(null, "1234", ...) sends "AB", while verifyOTP("CD",
            // ...) sends "CD".
            _viewState.emit(
                _viewState.value.copy(loading = true, otpResponse = null)
            )

            // call verifyOTP API; without a prefix, the one the request returned (kept in the
            // state's prefix, as otpResponse was just cleared) is sent
            when (val response = authRepository.verifyOTP(
                VerifyOTPRequest(
                    prefix ?: _viewState.value.prefix,
                    otpCode,
                    phoneNo,
                    "",
                    ""
                )
            )) {
                is Result.Loading -> {
                    // Emits loading again with otpResponse still cleared, which equals the state
                    // set just before the call.
                    _viewState.emit(
                        _viewState.value.copy(
                            loading = true,
                            otpResponse = null
                        )
                    )
                }
                is Result.Success -> {
                    // The cast throws if data is not a VerifyOTPResponse. errorMessage is emptied
                    // so the success screen shows no leftover text.
                    _viewState.emit(
                        _viewState.value.copy(
                            loading = false,
                            verifyOTPResponse = response.data as VerifyOTPResponse,
                            currentScreen = UserVerificationScreen.VERIFICATION_SUCCESS,
                            otpResponse = null,
                            errorMessage = "",
                        )
                    )
                }

                is Result.Error -> {
                    // Staying on VALIDATE_OTP with prefix untouched lets a retry with a null
                    // prefix fall back on the same stored prefix.
                    _viewState.emit(
                        _viewState.value.copy(
                            loading = false,
                            error = true,
                            errorMessage = response.exception,
                            otpResponse = null,
                            verifyOTPResponse = null,
                            currentScreen = UserVerificationScreen.VALIDATE_OTP
                        )
                    )
                }
            }
        }
    }

    /**
     * Does the same as verifyOTP but sends VerifyOTPEmailRequest and, on error, returns to
     * VALIDATE_OTP_EMAIL.
     */
    fun verifyEmailOTP(
        prefix: String?,
        otpCode: String,
        email: String,
        deviceId: String,
        deviceType: String
    ) {

        viewModelScope.launch {
            // As in verifyOTP, the prefix must stay in the state, because the request built below
            // reads it when the caller passes null.
            _viewState.emit(
                _viewState.value.copy(
                    loading = true,
                    otpResponse = null
                )
            )

            // call verifyEmailOTP API
            when (val response = authRepository.verifyEmailOTP(
                VerifyOTPEmailRequest(
                    prefix ?: _viewState.value.prefix,
                    otpCode,
                    email,
                    "",
                    ""
                )
            )) {
                is Result.Loading -> {
                    // This Loading copy equals the state already emitted, so collectors see
                    // nothing new.
                    _viewState.emit(
                        _viewState.value.copy(
                            loading = true,
                            otpResponse = null
                        )
                    )
                }
                is Result.Success -> {
                    // Phone and email verification lead to the same VERIFICATION_SUCCESS screen,
                    // which reads verifyOTPResponse from the state.
                    _viewState.emit(
                        _viewState.value.copy(
                            loading = false,
                            verifyOTPResponse = response.data as VerifyOTPResponse,
                            currentScreen = UserVerificationScreen.VERIFICATION_SUCCESS,
                            otpResponse = null,
                            errorMessage = "",
                        )
                    )
                }

                is Result.Error -> {
                    // verifyOTPResponse is cleared so a success screen cannot use a result from an
                    // earlier attempt; the user stays on the email validate screen to try again.
                    _viewState.emit(
                        _viewState.value.copy(
                            loading = false,
                            error = true,
                            errorMessage = response.exception,
                            otpResponse = null,
                            verifyOTPResponse = null,
                            currentScreen = UserVerificationScreen.VALIDATE_OTP_EMAIL
                        )
                    )
                }
            }
        }
    }
}
