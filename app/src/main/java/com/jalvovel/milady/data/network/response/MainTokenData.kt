/*
 * Pairs a token and its "expires_at" expiry with user data and favorites; user and favorites stay
 * reassignable.
 */
package com.jalvovel.milady.data.network.response

import com.jalvovel.milady.domain.feature.user.model.Favorite
import com.google.gson.annotations.SerializedName

data class MainTokenData(
    var user: UserData? = null,
    val token: String? = null,
    var favorites: List<Favorite> = emptyList(),
    @SerializedName("expires_at")
    val expiresAt: String? = null,
)
