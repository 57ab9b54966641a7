/*
 * Gson maps one service directory entry from JSON into this class. Every field is a nullable
 * String defaulting to null, so any key missing from the payload reads as null.
 */
package com.jalvovel.milady.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps snake_case keys such as state_region to camelCase properties, while
 * unannotated properties match JSON keys of the same name.
 */
data class ServiceDirectoryItemData(
    val id: String? = null,
    val name: String? = null,
    val organization: String? = null,
    val township: String? = null,
    @SerializedName("state_region") val stateRegion: String? = null,
    val address: String? = null,
    @SerializedName("contact_numbers") val contactNumbers: String? = null,
    @SerializedName("opening_hours") val openingHours: String? = null,
    @SerializedName("opening_days") val openingDays: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
)
