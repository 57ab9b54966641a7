/*
 * Holds email, password, device id and device type as four immutable strings.
 */
package com.jalvovel.milady.data.network.request

data class LoginEmailRequest(

    val email:String,
    val password:String,
    val deviceId:String,
    val deviceType:String
)
