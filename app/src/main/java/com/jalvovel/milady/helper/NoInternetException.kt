/*
 * IOException subtype carrying only an optional error body.
 */
package com.jalvovel.milady.helper

import java.io.IOException

data class NoInternetException(
    val errorBody: String? = null
) :
    IOException()
