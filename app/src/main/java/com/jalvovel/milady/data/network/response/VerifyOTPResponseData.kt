/*
 * Carries two optional strings, message and prefix, from an OTP-verification response.
 */
package com.jalvovel.milady.data.network.response

data class VerifyOTPResponseData(val message: String? = null, val prefix: String? = null)
