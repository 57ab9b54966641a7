package com.jalvovel.milady.data.network.helper

import com.squareup.moshi.Json

/**
 * Envelope around each payload. The status and error fields are nullable and may be null, while
 * currentDt and data are not nullable.
 */
class MiLadyResponse<T>(
    @Json(name = "statusCode") val statusCode: Int?,
    @Json(name = "error_title") val errorTitle: String?,

    @Json(name = "error_msg") val errorMsg: String?,

    @Json(name = "current_dt") val currentDt: String,
    val data: T
)
