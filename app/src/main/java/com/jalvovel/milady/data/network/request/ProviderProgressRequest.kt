/*
 * Pairs an integer userId with a taskName string, and both are fixed once constructed.
 */
package com.jalvovel.milady.data.network.request

data class ProviderProgressRequest(
    val userId: Int,
    val taskName: String
)
