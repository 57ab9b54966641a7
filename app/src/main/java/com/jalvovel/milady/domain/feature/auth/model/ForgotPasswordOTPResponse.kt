/*
 * Carries a prefix and a message for the forgot-password OTP step.
 */
package com.jalvovel.milady.domain.feature.auth.model

data class ForgotPasswordOTPResponse(
    val prefix: String,
    val message: String,
)
