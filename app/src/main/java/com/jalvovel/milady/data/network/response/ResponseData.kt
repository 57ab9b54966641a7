/*
 * Generic reply holding an integer status and optional message text.
 */
package com.jalvovel.milady.data.network.response

data class ResponseData(
    val status: Int,
    val message:String? = null
)
