/*
 * Holds one user's record as parsed by Gson from a JSON response. Multi-word snake_case keys map
 * to camelCase properties through @SerializedName, and the remaining fields match their JSON keys
 * by name.
 */
package com.jalvovel.milady.data.network.response

import com.google.gson.annotations.SerializedName

data class UserData(
		var id: String? = null,
		var name: String? = null,
		var phone: String? = null,
		var email: String? = null,
		var gender: String? = null,
		var age: String? = null,
		@SerializedName("marital_status")
		var maritalStatus: String? = null,
		@SerializedName("state_region")
		var stateRegion: String? = null,
		@SerializedName("country_code")
		var countryCode: String? = null,
		@SerializedName("user_type")
		var userType: String? = null,
		@SerializedName("provider_type")
		var providerType:String? = null,
		@SerializedName("organization")
		var organization:String? = null,
		var device: String? = null,
		var ip: String? = null,
		var isactive: Int = 0,
		var createddate: String? = null,
		var updateddate: String? = null
)
