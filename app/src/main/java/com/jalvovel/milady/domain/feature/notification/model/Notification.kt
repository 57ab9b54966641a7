/*
 * Holds one notification, with dates kept as strings; only title is var, so only it can change.
 */
package com.jalvovel.milady.domain.feature.notification.model

import java.io.Serializable

data class Notification(
    val id: String,
    var title: String,
    val message: String,
    val imageUrl: String,
    val userType: String,
    val status: String,
    val scheduleAt: String,
    val createdDate: String,
    val updatedDate: String
) : Serializable
