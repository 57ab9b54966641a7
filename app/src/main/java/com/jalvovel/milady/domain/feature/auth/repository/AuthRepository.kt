/*
 * Declares the suspending authentication operations that a data-layer implementation must provide,
 * each wrapping its outcome in the helper Result type. The operations come in pairs: one variant
 * takes phone-based input and the other takes email-based input. The two variants in each pair
 * share the same response model. The interface itself sets no call order; any sequencing between
 * OTP, password and registration steps is left to implementations and callers.
 */
package com.jalvovel.milady.domain.feature.auth.repository

import com.jalvovel.milady.data.network.request.ForgotPasswordEmailRequest
import com.jalvovel.milady.data.network.request.ForgotPasswordRequest
import com.jalvovel.milady.data.network.request.OTPEmailRequest
import com.jalvovel.milady.data.network.request.OTPRequest
import com.jalvovel.milady.data.network.request.RegisterByEmailRequest
import com.jalvovel.milady.data.network.request.RegisterRequest
import com.jalvovel.milady.data.network.request.SetPasswordEmailRequest
import com.jalvovel.milady.data.network.request.SetPasswordRequest
import com.jalvovel.milady.data.network.request.VerifyOTPEmailRequest
import com.jalvovel.milady.data.network.request.VerifyOTPRequest
import com.jalvovel.milady.domain.feature.auth.model.ForgotPasswordOTPResponse
import com.jalvovel.milady.domain.feature.auth.model.MainToken
import com.jalvovel.milady.domain.feature.auth.model.OTPResponse
import com.jalvovel.milady.domain.feature.auth.model.SetPasswordResponse
import com.jalvovel.milady.domain.feature.auth.model.User
import com.jalvovel.milady.domain.feature.auth.model.VerifyOTPResponse
import com.jalvovel.milady.helper.Result

interface AuthRepository {
    suspend fun requestOTP(request: OTPRequest): Result<OTPResponse>
    suspend fun requestEmailOTP(request: OTPEmailRequest): Result<OTPResponse>
    suspend fun verifyOTP(request: VerifyOTPRequest): Result<VerifyOTPResponse>
    suspend fun verifyEmailOTP(request: VerifyOTPEmailRequest): Result<VerifyOTPResponse>
    suspend fun setPassword(request: SetPasswordRequest): Result<SetPasswordResponse>
    suspend fun setPasswordByEmail(request: SetPasswordEmailRequest): Result<SetPasswordResponse>
    /**
     * Both registration variants return a User rather than a dedicated response model.
     */
    suspend fun register(request: RegisterRequest): Result<User>
    suspend fun registerByEmail(request: RegisterByEmailRequest): Result<User>
    /**
     * Unlike the other operations, both login variants take raw credential strings instead of a
     * request object, and both produce a MainToken result.
     */
    suspend fun login(phoneNo:String, password:String): Result<MainToken>
    suspend fun loginByEmail(email:String, password:String): Result<MainToken>
    /**
     * The forgot-password variants have their own OTP response type, separate from the OTPResponse
     * that requestOTP returns.
     */
    suspend fun forgotPasswordRequest(request: ForgotPasswordRequest): Result<ForgotPasswordOTPResponse>
    suspend fun forgotPasswordEmailRequest(request: ForgotPasswordEmailRequest): Result<ForgotPasswordOTPResponse>
}
