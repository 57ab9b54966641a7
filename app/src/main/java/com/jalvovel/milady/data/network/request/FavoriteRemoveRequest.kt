/*
 * Has the same shape as FavoriteCreateRequest: two integer ids, uid and pid.
 */
package com.jalvovel.milady.data.network.request

data class FavoriteRemoveRequest(
    val uid: Int,
    val pid: Int
)
