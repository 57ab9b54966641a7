/*
 * Holds two integer ids, uid and pid, compared by value as a data class.
 */
package com.jalvovel.milady.data.network.request

data class FavoriteCreateRequest(
    val uid: Int,
    val pid: Int
)
