/*
 * Pairs a prefix with a message, the same shape as the other OTP responses.
 */
package com.jalvovel.milady.domain.feature.auth.model

data class OTPResponse(
    val prefix: String,
    val message: String,
)
