/*
 * Holds email and device fields as vars, so a caller can change them after construction.
 */
package com.jalvovel.milady.data.network.request

data class OTPEmailRequest(
    var email:String,
    var deviceId:String,
    var deviceType:String
)
