/*
 * Carries the profile fields sent when updating the user identified by userid.
 */
package com.jalvovel.milady.data.network.request

import com.google.gson.annotations.SerializedName

data class UpdateUserProfileRequest(
    val userid: Int,
    val name: String,
    val gender: String,
    val age: String,
    @SerializedName("marital_status") val maritalStatus: String,
    @SerializedName("state_region") val stateRegion: String,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("user_type") val userType: String,
    @SerializedName("provider_type") val providerType: String,
    @SerializedName("organization") val organization: String
)
