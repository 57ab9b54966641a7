/*
 * Holds the message text of a set-password reply, or null if it is absent.
 */
package com.jalvovel.milady.data.network.response

data class SetPasswordResponseData(
    val message: String? = null,
)
