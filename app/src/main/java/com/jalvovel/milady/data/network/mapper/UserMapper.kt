/*
 * Converts user and favorite network responses into domain models or response wrappers. toUser
 * puts empty strings or 0 in place of missing fields, while toFavorite requires a status to be
 * present.
 */
package com.jalvovel.milady.data.network.mapper

import com.jalvovel.milady.data.network.response.FavoriteRemoveResponseData
import com.jalvovel.milady.data.network.response.ResponseData
import com.jalvovel.milady.data.network.response.ResponseMessageData
import com.jalvovel.milady.data.network.response.SaveFavoriteResponseData
import com.jalvovel.milady.data.network.response.UserData
import com.jalvovel.milady.domain.feature.auth.model.User
import com.jalvovel.milady.domain.feature.user.model.Favorite
import javax.inject.Inject

class UserMapper @Inject constructor() {

    fun toFavorite(data: SaveFavoriteResponseData?, uid: Int, postID: Int): Favorite
    {
        // The !! throws NullPointerException when data or its status is null; the Favorite gets id
        // 0 with the given uid and postID.
        val status = data?.status!!

        return Favorite(0, uid, postID, status)
    }

    fun toUser(data: UserData?): User
    {
        // The id is always an empty string, whatever data holds; the other fields fall back to
        // empty strings or, for isactive, to 0.
        val id = ""
        val name = data?.name?: ""
        val phone = data?.phone?: ""
        val email = data?.email?: ""
        val gender = data?.gender?: ""
        val age = data?.age?: ""
        val marital_status = data?.maritalStatus?: ""
        val state_region = data?.stateRegion?: ""
        val countryCode = data?.countryCode?: ""
        val user_type = data?.userType?: ""
        val provider_type = data?.providerType?: ""
        val organization = data?.organization?: ""
        val device = data?.device?: ""
        val ip = data?.ip?: ""
        val isactive = data?.isactive?: 0
        val createddate = data?.createddate?: ""
        val updateddate = data?.updateddate?: ""

        return User(id, name, phone, email, gender, age, marital_status, state_region, countryCode, user_type,
        provider_type, organization, device, ip, isactive, createddate, updateddate)
    }


    fun toResponseMessageData(data: ResponseMessageData): ResponseMessageData
    {
        // Builds a new instance that carries only the message of the input.
        return ResponseMessageData(data.message)
    }

    fun toResponseData(data: FavoriteRemoveResponseData): ResponseData
    {
        // Copies the status and message from the removal response into a ResponseData.
        return ResponseData(data.status, data.message)
    }
}
