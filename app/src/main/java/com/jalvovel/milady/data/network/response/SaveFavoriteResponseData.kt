/*
 * Has the same shape as ResponseData: an integer status and an optional message.
 */
package com.jalvovel.milady.data.network.response

data class SaveFavoriteResponseData(
    val status: Int,
    val message: String? = null
)
