/*
 * Mutable holder for an email plus device id and device type strings.
 */
package com.jalvovel.milady.data.network.request

data class ForgotPasswordEmailRequest(
    var email:String,
    var deviceId:String,
    var deviceType:String
)
