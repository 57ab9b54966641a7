/*
 * IOException subtype carrying an optional error body, title and mutable code.
 */
package com.jalvovel.milady.helper

import java.io.IOException

data class NetworkException(
    val errorBody: String? = null,
    val errorTitle: String? = null,
    var errorCode: Int = 0
) :
    IOException()
