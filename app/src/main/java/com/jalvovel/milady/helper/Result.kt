/*
 * Models a request outcome as success with data, an error with optional title and message, or
 * loading.
 */
package com.jalvovel.milady.helper

sealed class Result<out R> {

    data class Success<out T>(val data: Any) : Result<T>()
    data class Error(val title: String? = null, val exception: String) : Result<Nothing>()
    object Loading : Result<Nothing>()

}
