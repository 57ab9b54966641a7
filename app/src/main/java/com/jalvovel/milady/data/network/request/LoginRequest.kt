/*
 * Carries four immutable strings for a login request, and as a data class it gets equality and
 * copy.
 */
package com.jalvovel.milady.data.network.request

data class LoginRequest(
    val phoneno:String,
    val password:String,
    val deviceId:String,
    val deviceType:String
)
