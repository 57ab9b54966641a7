/*
 * Holds one lecture's fields, each with a default, so an absent value stays zero or null.
 */
package com.jalvovel.milady.data.network.response

import com.google.gson.annotations.SerializedName

data class LectureData (
    val id : Int = 0,
    val lectureTitle : String? = null,
    val description  : String? = null,
    val isCompleted: Int = 0,
    val progress     : Int = 0,
    @SerializedName("createddate")
    val createdDate : String? = null
)
