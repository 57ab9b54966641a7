/*
 * Holds the state the verification screens render: loading flag, entered phone and email, current
 * step, OTP responses, success flags and error details.
 */
package com.jalvovel.milady.feature.authentication.verification

import com.jalvovel.milady.domain.feature.auth.model.OTPResponse
import com.jalvovel.milady.domain.feature.auth.model.VerifyOTPResponse

/**
 * Defaults describe the start: not loading, empty inputs, the OTP_REQUEST step, no responses and
 * no error. Unlike the other fields, error and errorMessage are var.
 */
data class UserVerificationViewState (
    val loading: Boolean = false,
    val phoneNo: String = "",
    val emailAddress: String = "",
    val currentScreen: UserVerificationScreen = UserVerificationScreen.OTP_REQUEST,
    val prefix : String= "",
    val otpResponse : OTPResponse? = null,
    val registerSuccess : Boolean = false,
    val loginSuccess : Boolean = false,
    val verifyOTPResponse : VerifyOTPResponse? = null,
    var error: Boolean = false,
    var errorMessage: String? = null

)
