/*
 * Carries email-registration sign-up data as a Gson-serializable body, with the same fields and
 * JSON keys as RegisterRequest.
 */
package com.jalvovel.milady.data.network.request

import com.google.gson.annotations.SerializedName

/**
 * Unannotated fields keep their property names as keys, while maritalStatus serializes as
 * marital_status. All fields, age included, are non-null Strings.
 */
data class RegisterByEmailRequest(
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
