/*
 * Holds one snapshot of the registration flow's UI state: inputs, loading, OTP request and
 * verification results, success and error flags, with defaults describing an idle screen that
 * starts at USER_REGISTER.
 */
package com.jalvovel.milady.feature.authentication.register

import com.jalvovel.milady.domain.feature.auth.model.OTPResponse
import com.jalvovel.milady.domain.feature.auth.model.VerifyOTPResponse

/**
 * Most fields are val and change only through copy, but currentScreen, error and errorMessage are
 * var, so they can also be reassigned on an existing instance.
 */
data class RegisterViewState(
    val loading: Boolean = false,
    val phoneNo: String = "",
    val emailAddress: String = "",
    var currentScreen: RegisterScreen = RegisterScreen.USER_REGISTER,
    val prefix: String = "",
    val otpResponse: OTPResponse? = null,
    val registerSuccess: Boolean = false,
    val loginSuccess: Boolean = false,
    val verifyOTPResponse: VerifyOTPResponse? = null,
    var error: Boolean = false,
    var errorMessage: String? = null
)
