/*
 * Holds an OTP response's prefix and message, each null when absent.
 */
package com.jalvovel.milady.data.network.response

data class OTPResponseData(
    val prefix: String? = null,
    val message: String? = null
)
