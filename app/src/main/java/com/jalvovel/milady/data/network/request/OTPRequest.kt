/*
 * Mirrors the email variant but is keyed by phoneno, and all three properties stay reassignable.
 */
package com.jalvovel.milady.data.network.request

data class OTPRequest(
    var phoneno:String,
    var deviceId:String,
    var deviceType:String
)
