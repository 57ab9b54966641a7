/*
 * Holds an optional prefix and message, both null unless supplied.
 */
package com.jalvovel.milady.data.network.response

data class ForgotPasswordOTPResponseData (
    val prefix : String? = null,
    val message : String? = null,

)
