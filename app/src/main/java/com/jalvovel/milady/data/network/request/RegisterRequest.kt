/*
 * Carries registration sign-up data as a Gson-serializable body; property names are the JSON keys
 * except where SerializedName gives snake_case ones.
 */
package com.jalvovel.milady.data.network.request

import com.google.gson.annotations.SerializedName

/**
 * Fields and keys are identical to RegisterByEmailRequest; age is a String, and stateRegion
 * serializes as state_region.
 */
data class RegisterRequest(
    val name: String,
    val phone: String,
    val email: String,
    val gender: String,
    val age: String,
    val password: String,
    @SerializedName("marital_status")
    val maritalStatus: String,
    @SerializedName("state_region")
    val stateRegion: String,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("user_type")
    val userType: String,
    @SerializedName("provider_type")
    val providerType: String,
    @SerializedName("organization")
    val organization: String,
    val device: String,
    val ip: String
)
