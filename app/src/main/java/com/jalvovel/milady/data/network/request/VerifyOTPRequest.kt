/*
 * Holds the five strings sent together to verify a one-time code.
 */
package com.jalvovel.milady.data.network.request

data class VerifyOTPRequest (
    val prefix : String,
    val otpcode : String,
    val phoneNo : String,
    val deviceId : String,
    val deviceType : String
)
