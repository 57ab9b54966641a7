/*
 * Holds an integer status and an optional message that defaults to null.
 */
package com.jalvovel.milady.data.network.response

data class FavoriteRemoveResponseData (
    val status : Int,
    val message : String? = null
)
