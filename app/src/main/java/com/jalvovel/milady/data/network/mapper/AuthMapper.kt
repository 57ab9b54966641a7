/*
 * Converts nullable auth response DTOs into domain models. Each method reads every field through a
 * safe call with an elvis fallback, so a null DTO or a missing field becomes an empty string, 0 or
 * an empty list instead of null. toMainToken delegates its nested user to toUser, so a token reply
 * without a user still yields a User whose fields are all empty. Callers therefore never see null,
 * but they also cannot tell an absent value from a genuinely empty one.
 */
package com.jalvovel.milady.data.network.mapper

import com.jalvovel.milady.data.network.response.ForgotPasswordOTPResponseData
import com.jalvovel.milady.data.network.response.MainTokenData
import com.jalvovel.milady.data.network.response.OTPResponseData
import com.jalvovel.milady.data.network.response.SetPasswordResponseData
import com.jalvovel.milady.data.network.response.UserData
import com.jalvovel.milady.data.network.response.VerifyOTPResponseData
import com.jalvovel.milady.domain.feature.auth.model.ForgotPasswordOTPResponse
import com.jalvovel.milady.domain.feature.auth.model.MainToken
import com.jalvovel.milady.domain.feature.auth.model.OTPResponse
import com.jalvovel.milady.domain.feature.auth.model.SetPasswordResponse
import com.jalvovel.milady.domain.feature.auth.model.User
import com.jalvovel.milady.domain.feature.auth.model.VerifyOTPResponse

import javax.inject.Inject

class AuthMapper @Inject constructor() {

    /**
     * Example: a DTO with token "abc" and null favorites and expiresAt maps to token "abc", an
     * empty favorites list and an empty expiresAt string.
     */
    fun toMainToken(data: MainTokenData?) = MainToken(
        user = toUser(data?.user),
        token = data?.token ?: "",
        favorites = data?.favorites ?: emptyList(),
        expiresAt = data?.expiresAt ?: ""
    )

    /**
     * isactive falls back to 0, and every other field, age included, falls back to an empty
     * string.
     */
    fun toUser(data: UserData?) = User(
        id = data?.id ?: "",
            name = data?.name ?: "" ,
        phone = data?.phone ?: "",
        email = data?.email ?: "",
        gender = data?.gender ?: "",
        age = data?.age ?: "",
        maritalStatus = data?.maritalStatus ?: "",
        stateRegion = data?.stateRegion ?: "",
        countryCode = data?.countryCode ?: "",
        userType = data?.userType ?: "",
        providerType = data?.providerType ?: "",
        organization = data?.organization ?: "",
        device = data?.device ?: "",
        ip = data?.ip ?: "",
        isactive = data?.isactive ?: 0,
        createddate = data?.createddate ?: "",
        updateddate = data?.updateddate ?: ""
    )

    fun toOTPResponse(data: OTPResponseData?) = OTPResponse(
        prefix = data?.prefix ?: "",
        message = data?.message ?: ""
    )

    /**
     * Same two fields and the same empty-string fallbacks as toOTPResponse, only built into the
     * forgot-password model.
     */
    fun toForgotOTResponse(data: ForgotPasswordOTPResponseData?) = ForgotPasswordOTPResponse(
        prefix = data?.prefix ?: "",
        message = data?.message ?: ""
    )

    fun toVerifyOTPResponse(data: VerifyOTPResponseData?) = VerifyOTPResponse(
        prefix = data?.prefix ?: "",
        message = data?.message ?: ""
    )

    fun toSetPasswordResponse(data: SetPasswordResponseData?) = SetPasswordResponse(
        message = data?.message ?: ""
    )


}
