/*
 * Password request keyed by email, carrying an OTP code and device details.
 */
package com.jalvovel.milady.data.network.request

/**
 * Every field is nullable and defaults to null, so callers may set only some of them.
 */
data class SetPasswordEmailRequest(
    val email: String? = null,
    val password: String? = null,
    val prefix: String? = null,
    val otpcode: String? = null,
    val deviceId: String? = null,
    val deviceType: String? = null
)
