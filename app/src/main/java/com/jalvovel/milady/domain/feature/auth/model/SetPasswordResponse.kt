package com.jalvovel.milady.domain.feature.auth.model

/**
 * The server's message after a new password was set.
 */
data class SetPasswordResponse(
    val message: String,
)
