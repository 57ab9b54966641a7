/*
 * Reply carrying only a message, which is null when the key is absent.
 */
package com.jalvovel.milady.data.network.response

data class ResponseMessageData (
    val message: String? = null
)
