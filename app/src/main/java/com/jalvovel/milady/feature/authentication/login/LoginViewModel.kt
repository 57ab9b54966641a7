/*
 * Drives the login screen: each call starts a coroutine in viewModelScope that publishes Loading,
 * asks AuthRepository to authenticate by phone number or by email, and republishes the
 * repository's outcome through one LiveData. Both entry points write the same loginState, so an
 * observer sees a single stream whatever login method was used, and when two calls overlap, the
 * one that finishes last sets the final value.
 */
package com.jalvovel.milady.feature.authentication.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvovel.milady.domain.feature.auth.model.MainToken
import com.jalvovel.milady.domain.feature.auth.repository.AuthRepository
import com.jalvovel.milady.helper.Result

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Backing holder; viewModelScope runs on the main dispatcher, so the plain value setter used
     * below is allowed here.
     */
    private var _loginState = MutableLiveData<Result<MainToken>>()
    val loginState: MutableLiveData<Result<MainToken>> = _loginState

    fun login(phoneNumber: String, password: String) {
        viewModelScope.launch {
            _loginState.value = Result.Loading
            authRepository.login(phoneNumber, password).let { response ->
                when (response) {
                    is Result.Loading -> {
                        _loginState.value = Result.Loading
                    }
                    is Result.Success -> {
                        // The unchecked cast throws ClassCastException inside the coroutine if the
                        // repository's success data is not a MainToken.
                        _loginState.value = Result.Success(
                            data = response.data as MainToken
                        )
                    }
                    is Result.Error -> {
                        // Title and exception are copied into a fresh Error so the observer gets
                        // the repository's message unchanged.
                        _loginState.value = Result.Error(
                            title = response.title,
                            exception = response.exception
                        )
                    }
                }
            }
        }
    }

    fun loginEmail(email: String, password: String) {
        viewModelScope.launch {
            _loginState.value = Result.Loading
            authRepository.loginByEmail(email, password).let { response ->
                when (response) {
                    is Result.Loading -> {
                        _loginState.value = Result.Loading
                    }
                    is Result.Success -> {
                        _loginState.value = Result.Success(
                            data = response.data as MainToken
                        )
                    }
                    is Result.Error -> {
                        _loginState.value = Result.Error(
                            title = response.title,
                            exception = response.exception
                        )
                    }
                }
            }
        }
    }

}
