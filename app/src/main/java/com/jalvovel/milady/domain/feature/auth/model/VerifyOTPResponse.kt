/*
 * Has the same prefix-and-message shape as OTPResponse, named for the verification step.
 */
package com.jalvovel.milady.domain.feature.auth.model

data class VerifyOTPResponse(
    val prefix: String,
    val message: String,
)
