/*
 * Same shape as the email password request, but keyed by phone number.
 */
package com.jalvovel.milady.data.network.request

/**
 * All fields are nullable and default to null.
 */
data class SetPasswordRequest(
    val phoneno: String? = null,
    val password: String? = null,
    val prefix: String? = null,
    val otpcode: String? = null,
    val deviceId: String? = null,
    val deviceType: String? = null
)
