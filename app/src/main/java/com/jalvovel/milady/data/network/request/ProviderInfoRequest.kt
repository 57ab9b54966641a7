/*
 * Wraps a single integer userId so it can be passed as one request value.
 */
package com.jalvovel.milady.data.network.request

data class ProviderInfoRequest(
    val userId:Int
)
