/*
 * Mutable holder for a phone number plus device id and device type strings.
 */
package com.jalvovel.milady.data.network.request

data class ForgotPasswordRequest(
    var phoneno:String,
    var deviceId:String,
    var deviceType:String
)
