/*
 * Runs account sign-up for a screen that first sets the gender, marital status and user-type
 * fields, then calls register or registerByEmail. Each call copies location and provider into the
 * shared fields and emits a loading state. It then builds a request from the arguments plus those
 * fields, awaits AuthRepository and folds the Result into one RegisterViewState. State lives in a
 * single MutableStateFlow exposed read-only through a one-slot buffer. The fields are read only
 * when the request is built, so they must be set before either call.
 */
package com.jalvovel.milady.feature.authentication.register

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovel.milady.data.network.request.RegisterByEmailRequest
import com.jalvovel.milady.data.network.request.RegisterRequest
import com.jalvovel.milady.data.preference.PreferenceStorage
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
class RegisterViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val preferenceStorage: PreferenceStorage
) : ViewModel() {

    /**
     * Defaults copied into every request; the screen may overwrite them before registering.
     */
    var gender = "f"
    var maritalStatus = "single"
    /**
     * These three are overwritten by every register or registerByEmail call, so their initial
     * values never reach a request.
     */
    var stateRegion: String = ""
    var countryCode: String = ""
    var providerType: String = "Doctor"
    var organization: String = ""
    var userType: String = "N"
    var age:String = ""

    /**
     * Every emission below is a copy of the current value, so fields not named in a copy carry
     * over between attempts.
     */
    private var _viewState =
        MutableStateFlow(
            RegisterViewState()
        )
    /**
     * Collectors get one buffered state at a time; while that state is unread, a newer emission
     * replaces it rather than being queued.
     */
    val viewState: Flow<RegisterViewState> = _viewState.asStateFlow().buffer(1, BufferOverflow.DROP_OLDEST)

    fun register(
        name: String,
        password: String,
        phoneNo: String,
        email: String,
        state: String,
        country: String,
        age: String,
        provider: String,
        organization: String
    ) {
        // Each call starts its own coroutine, cancelled when the ViewModel is cleared; overlapping
        // calls both write the shared fields.
        viewModelScope.launch {
            stateRegion = state
            countryCode = country
            providerType = provider
            // Only loading, contact details and errorMessage change here, so error and
            // registerSuccess keep their values from any earlier attempt until the result arrives.
            _viewState.emit(
                _viewState.value.copy(
                    loading = true, phoneNo = phoneNo,emailAddress = email,
                    errorMessage = null,
                )
            )
            // The age argument shadows the age field, so the field is not what gets sent.
            val registerRequest = RegisterRequest(
                name = name, phone = phoneNo, email = email, gender = gender, age = age, password = password,
                maritalStatus = maritalStatus, stateRegion = stateRegion,
                countryCode = countryCode, userType =userType, providerType= providerType,
                organization = organization, device = Build.DEVICE,
                ip = ""
            )
            // Any Result subtype not matched falls to the empty else branch, which emits nothing
            // and leaves loading true.
            when(val result = authRepository.register(registerRequest)) {
                is Result.Loading -> {
                    _viewState.emit(
                        _viewState.value.copy(
                            loading = true, errorMessage = null
                        )
                    )
                }
                is Result.Success -> {
                      _viewState.emit(
                        _viewState.value.copy(
                            loading = false, registerSuccess = true, errorMessage = null
                        )
                    )
                }

                is Result.Error -> {
                    // On failure the state carries error = true with result.exception as the
                    // message, and registerSuccess is reset to false.
                    _viewState.emit(
                        _viewState.value.copy(
                            loading = false, registerSuccess = false,
                            error = true, errorMessage = result.exception
                        )
                    )
                }
                else -> {}
            }

        }
    }


    /**
     * Follows the same state steps as register but builds a RegisterByEmailRequest and calls
     * registerByEmail.
     */
    fun registerByEmail(
        name: String,
        password: String,
        phoneNo: String,
        email: String,
        state: String,
        country: String,
        age: String,
        provider: String,
        organization: String
    ) {
        viewModelScope.launch {
            stateRegion = state
            countryCode = country
            providerType = provider
            // As in register, this copy clears errorMessage only and leaves error and
            // registerSuccess as they were.
            _viewState.emit(
                _viewState.value.copy(
                    loading = true, phoneNo = phoneNo,emailAddress = email,
                    errorMessage = null,
                )
            )
            val registerRequest = RegisterByEmailRequest(
                name = name, phone = phoneNo, email = email, gender = gender, age = age, password = password,
                maritalStatus = maritalStatus, stateRegion = stateRegion,
                countryCode = countryCode, userType =userType, providerType= providerType,
                organization = organization, device = Build.DEVICE,
                ip = ""
            )
            // The result is handled exactly as in register: Loading keeps the spinner, Success
            // sets registerSuccess, Error sets error with the message.
            when(val result = authRepository.registerByEmail(registerRequest)) {
                is Result.Loading -> {
                    _viewState.emit(
                        _viewState.value.copy(
                            loading = true, errorMessage = null
                        )
                    )
                }

                is Result.Success -> {
                    _viewState.emit(
                        _viewState.value.copy(
                            loading = false, registerSuccess = true, errorMessage = null
                        )
                    )
                }

                is Result.Error -> {
                    // Sets loading and registerSuccess to false and error to true, and puts
                    // result.exception into errorMessage.
                    _viewState.emit(
                        _viewState.value.copy(
                            loading = false, registerSuccess = false,
                            error = true, errorMessage = result.exception
                        )
                    )
                }
                else -> {}
            }

        }
    }
}
