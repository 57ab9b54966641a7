package com.jalvovel.milady.data.network.response

/**
 * The server's error body: {"error": {"type": "...", "description": "..."}}.
 */
data class DAErrorResponse(
    val error: ErrorData? = null,
) {
    data class ErrorData(
        val type: String? = null,
        val description: String? = null,
    )
}
