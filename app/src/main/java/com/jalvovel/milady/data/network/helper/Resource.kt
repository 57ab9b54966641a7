/*
 * Pairs an optional value with a SUCCESS, ERROR or LOADING status. The companion factories fill
 * the fields for each status, and only error sets a message.
 */
package com.jalvovel.milady.data.network.helper

data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?
) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        fun <T> success(data: T): Resource<T> {
            return Resource(
                Status.SUCCESS,
                data,
                null
            )
        }

        /**
         * Returns Resource<T?> because data defaults to null; for example, error("timeout") gives
         * status ERROR, data null and message "timeout".
         */
        fun <T> error(message: String, data: T? = null): Resource<T?> {
            return Resource(
                Status.ERROR,
                data,
                message
            )
        }

        fun <T> loading(data: T? = null): Resource<T?> {
            return Resource(
                Status.LOADING,
                data,
                null
            )
        }
    }
}
