/*
 * Implements the authentication repository by sending each request through the service API and
 * turning the MiLadyResponse into a domain model with AuthMapper, with every call wrapped by the
 * inherited apiRequest helper. Login and registration also save session state: first the raw token
 * data goes to PreferenceStorage, then the mapped token string. Login also writes the returned
 * favourites through FavoriteDao. The OTP, forgot-password and set-password calls only map their
 * data. Each phone-number operation has an email twin that differs only in the endpoint and
 * request type.
 */
package com.jalvovel.milady.data.repository

import com.jalvovel.milady.data.dao.FavoriteDao
import com.jalvovel.milady.data.network.api.MiLadyService
import com.jalvovel.milady.data.network.helper.MiLadyResponse
import com.jalvovel.milady.data.network.mapper.AuthMapper
import com.jalvovel.milady.data.network.request.ForgotPasswordEmailRequest
import com.jalvovel.milady.data.network.request.ForgotPasswordRequest
import com.jalvovel.milady.data.network.request.LoginEmailRequest
import com.jalvovel.milady.data.network.request.LoginRequest
import com.jalvovel.milady.data.network.request.OTPEmailRequest
import com.jalvovel.milady.data.network.request.OTPRequest
import com.jalvovel.milady.data.network.request.RegisterByEmailRequest
import com.jalvovel.milady.data.network.request.RegisterRequest
import com.jalvovel.milady.data.network.request.SetPasswordEmailRequest
import com.jalvovel.milady.data.network.request.SetPasswordRequest
import com.jalvovel.milady.data.network.request.VerifyOTPEmailRequest
import com.jalvovel.milady.data.network.request.VerifyOTPRequest
import com.jalvovel.milady.data.network.response.ForgotPasswordOTPResponseData
import com.jalvovel.milady.data.network.response.MainTokenData
import com.jalvovel.milady.data.network.response.OTPResponseData
import com.jalvovel.milady.data.network.response.SetPasswordResponseData
import com.jalvovel.milady.data.network.response.VerifyOTPResponseData
import com.jalvovel.milady.data.preference.PreferenceStorage
import com.jalvovel.milady.domain.feature.auth.model.ForgotPasswordOTPResponse
import com.jalvovel.milady.domain.feature.auth.model.MainToken
import com.jalvovel.milady.domain.feature.auth.model.OTPResponse
import com.jalvovel.milady.domain.feature.auth.model.SetPasswordResponse
import com.jalvovel.milady.domain.feature.auth.model.User
import com.jalvovel.milady.domain.feature.auth.model.VerifyOTPResponse
import com.jalvovel.milady.domain.feature.auth.repository.AuthRepository
import com.jalvovel.milady.helper.Result
import com.jalvovel.milady.helper.SafeApiRequest

import javax.inject.Inject
import javax.inject.Singleton

/**
 * With singleton scope, callers in the injecting component share one instance and its service,
 * storage, mapper and DAO.
 */
@Singleton
class AuthRepositoryImpl @Inject constructor(
    private val api: MiLadyService,
    private val preferenceStorage: PreferenceStorage,
    private val authMapper: AuthMapper,
    private val favoriteDao: FavoriteDao
) : SafeApiRequest(), AuthRepository {

    override suspend fun login(phoneNo: String, password: String): Result<MainToken> {
        // The first lambda makes the network call. The second gets the parsed response, and its
        // last expression is the value handed to apiRequest. The last two LoginRequest arguments
        // are sent as empty strings.
        return apiRequest({ api.login(LoginRequest(phoneNo, password, "", "")) }) { it: MiLadyResponse<MainTokenData> ->
            preferenceStorage.storeMainToken(it.data)
            // This runs after storeMainToken, so the raw data is saved before the favourites are
            // inserted. The !! makes a response without data throw here.
            favoriteDao.insertAll(it.data!!.favorites)
            // Inside also, it is the mapped MainToken rather than the response. also returns that
            // token, so it becomes the login result once its token string is stored.
            authMapper.toMainToken(it.data).also {
                preferenceStorage.storeToken(it.token)
            }
        }
    }

    /**
     * Follows the same storage order as login: raw data, then favourites, then the token string.
     * Only the endpoint and request type differ.
     */
    override suspend fun loginByEmail(email: String, password: String): Result<MainToken> {
        return apiRequest({ api.loginEmail(LoginEmailRequest(email, password, "", "")) }) { it: MiLadyResponse<MainTokenData> ->
            preferenceStorage.storeMainToken(it.data)
            favoriteDao.insertAll(it.data!!.favorites)
            authMapper.toMainToken(it.data).also {
                preferenceStorage.storeToken(it.token)
            }
        }
    }

    override suspend fun register(request: RegisterRequest): Result<User> {
        // Registration stores session data the way login does but writes no favourites.
        return apiRequest({ api.register(request) }) { it: MiLadyResponse<MainTokenData> ->
            preferenceStorage.storeMainToken(it.data)
            authMapper.toMainToken(it.data).also {
                // The MainToken built here is used only to store its token string; the value
                // returned by also is discarded.
                preferenceStorage.storeToken(it.token)
            }
            // The mapped user is the lambda's last expression and so the result. When the response
            // has no data, null is passed to toUser.
            authMapper.toUser(it.data?.user)
        }
    }

    override suspend fun registerByEmail(request: RegisterByEmailRequest): Result<User> {
        // Same steps as register against the email registration endpoint, again with no favourites
        // written.
        return apiRequest({ api.registerByEmail(request) }) { it: MiLadyResponse<MainTokenData> ->
            preferenceStorage.storeMainToken(it.data)
            authMapper.toMainToken(it.data).also {
                preferenceStorage.storeToken(it.token)
            }
            authMapper.toUser(it.data?.user)
        }
    }

    override suspend fun requestOTP(request: OTPRequest): Result<OTPResponse> {
        // Only maps the OTP data; no token or preference is stored.
        return apiRequest({ api.requestOTP(request) }) { it: MiLadyResponse<OTPResponseData> ->
            authMapper.toOTPResponse(it.data)
        }
    }

    override suspend fun requestEmailOTP(request: OTPEmailRequest): Result<OTPResponse> {
        // Email twin of requestOTP, mapped by the same toOTPResponse.
        return apiRequest({ api.requestEmailOTP(request) }) { it: MiLadyResponse<OTPResponseData> ->
            authMapper.toOTPResponse(it.data)
        }
    }

    override suspend fun forgotPasswordRequest(request: ForgotPasswordRequest): Result<ForgotPasswordOTPResponse> {
        // Maps with toForgotOTResponse and stores nothing.
        return apiRequest({ api.forgotPassword(request) }) { it: MiLadyResponse<ForgotPasswordOTPResponseData> ->
            authMapper.toForgotOTResponse(it.data)
        }
    }

    override suspend fun forgotPasswordEmailRequest(request: ForgotPasswordEmailRequest): Result<ForgotPasswordOTPResponse> {
        // Email twin of forgotPasswordRequest, sharing its mapper.
        return apiRequest({ api.forgotPasswordByEmail(request) }) { it: MiLadyResponse<ForgotPasswordOTPResponseData> ->
            authMapper.toForgotOTResponse(it.data)
        }
    }

    override suspend fun verifyOTP(request: VerifyOTPRequest): Result<VerifyOTPResponse> {
        // The verification result comes only from mapping; no session state changes here.
        return apiRequest({ api.verifyOTP(request) }) { it: MiLadyResponse<VerifyOTPResponseData> ->
            authMapper.toVerifyOTPResponse(it.data)
        }
    }

    override suspend fun verifyEmailOTP(request: VerifyOTPEmailRequest): Result<VerifyOTPResponse> {
        // Email twin of verifyOTP, sharing its mapper.
        return apiRequest({ api.verifyEmailOTP(request) }) { it: MiLadyResponse<VerifyOTPResponseData> ->
            authMapper.toVerifyOTPResponse(it.data)
        }
    }

    override suspend fun setPassword(request: SetPasswordRequest): Result<SetPasswordResponse> {
        // Unlike login and register, setting a password stores no token. The result comes only
        // from toSetPasswordResponse.
        return apiRequest({ api.setPassword(request) }) { it: MiLadyResponse<SetPasswordResponseData> ->
            authMapper.toSetPasswordResponse(it.data)
        }
    }

    override suspend fun setPasswordByEmail(request: SetPasswordEmailRequest): Result<SetPasswordResponse> {
        // Email twin of setPassword, mapped the same way.
        return apiRequest({ api.setPasswordByEmail(request) }) { it: MiLadyResponse<SetPasswordResponseData> ->
            authMapper.toSetPasswordResponse(it.data)
        }
    }
}
