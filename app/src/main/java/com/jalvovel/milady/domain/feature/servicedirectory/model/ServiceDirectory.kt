/*
 * Describes one service directory entry, keeping location, contacts, schedule and timestamps as
 * plain strings; Serializable permits Java object serialization of instances.
 */
package com.jalvovel.milady.domain.feature.servicedirectory.model

import java.io.Serializable

data class ServiceDirectory(
    val id: String,
    val name: String,
    val organization: String,
    val township: String,
    val stateRegion: String,
    val address: String,
    val contactNumbers: String,
    val openingHours: String,
    val openingDays: String,
    val createdAt: String,
    val updatedAt: String
) : Serializable
