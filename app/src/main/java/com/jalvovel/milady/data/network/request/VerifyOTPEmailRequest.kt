/*
 * Request for verifying an OTP code for an email address, along with device id and type.
 */
package com.jalvovel.milady.data.network.request

import com.google.gson.annotations.SerializedName

/**
 * Unlike the password requests, every field here is required, and otpCode is written under the
 * Gson key otpcode.
 */
data class VerifyOTPEmailRequest(
    val prefix: String,
    @SerializedName("otpcode") val otpCode: String,
    val email: String,
    val deviceId: String,
    val deviceType: String
)
