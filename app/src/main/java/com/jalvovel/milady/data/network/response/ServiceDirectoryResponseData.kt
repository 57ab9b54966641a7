/*
 * Holds the service directory entries, a version number and a flag read from the force_update key.
 */
package com.jalvovel.milady.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * A missing force_update key leaves forceUpdate false.
 */
data class ServiceDirectoryResponseData(
    val list: List<ServiceDirectoryItemData>? = null,
    val version: Int? = null,
    @SerializedName("force_update") val forceUpdate: Boolean = false,
)
