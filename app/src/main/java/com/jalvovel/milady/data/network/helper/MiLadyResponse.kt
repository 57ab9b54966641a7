/*
 * Gson envelope for API replies: optional status code and error texts, a server time string and a
 * typed data payload.
 */
package com.jalvovel.milady.data.network.helper

import com.google.gson.annotations.SerializedName

class MiLadyResponse<T>(
    @SerializedName("statusCode") val statusCode: Int?,
    @SerializedName("error_title") val errorTitle: String?,

    @SerializedName("error_msg") val errorMsg: String?,

    @SerializedName("current_dt") val currentDt: String,
    val data: T
)
