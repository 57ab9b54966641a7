/*
 * Bundles a user with their favorites, an auth token and its expiry, which is kept as unparsed
 * text.
 */
package com.jalvovel.milady.domain.feature.auth.model

import com.jalvovel.milady.domain.feature.user.model.Favorite

data class MainToken (
    val user: User,
    val token: String,
    val favorites: List<Favorite>,
    val expiresAt: String
)
