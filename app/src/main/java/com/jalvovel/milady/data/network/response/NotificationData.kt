/*
 * Holds one notification; with no @SerializedName, Gson needs JSON keys that match these property
 * names exactly, camelCase included.
 */
package com.jalvovel.milady.data.network.response

data class NotificationData(
    val id: String? = null,

    val title: String? = null,
    val message: String? = null,
    val imageUrl: String? = null,
    val userType: String? = null,
    val status: String? = null,
    val createdDate: String? = null,
    val updatedDate: String? = null,
)
