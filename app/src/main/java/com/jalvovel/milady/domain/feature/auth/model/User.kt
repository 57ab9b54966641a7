/*
 * Holds a user's profile. Every field is a String except isactive, which is an Int, so age and the
 * created and updated dates stay unparsed text.
 */
package com.jalvovel.milady.domain.feature.auth.model

data class User(
    val id: String,
    val name: String,
    val phone: String,
    val email: String,
    val gender: String,
    val age: String,
    val maritalStatus: String,
    val stateRegion: String,
    val countryCode: String,
    val userType: String,
    val providerType: String,
    val organization: String,
    val device: String,
    val ip: String,
    val isactive: Int,
    val createddate: String,
    val updateddate: String
)
