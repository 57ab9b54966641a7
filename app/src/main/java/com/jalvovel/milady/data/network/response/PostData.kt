/*
 * Holds one post as Gson reads it from JSON; properties without an annotation take their JSON key
 * from the property name itself.
 */
package com.jalvovel.milady.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String defaulting to null, so number-like values such as active and
 * sort stay text that callers must null-check and parse; postCategoryID shares
 * PostCategoryData.id's String type.
 */
data class PostData (
    val id: String? = null,
    @SerializedName("language_id")
    val languageID: String? = null,
    @SerializedName("post_type_id")
    val postTypeID: String? = null,
    @SerializedName("post_category_id")
    val postCategoryID: String? = null,
    @SerializedName("feature_img_url")
    val featureImgUrl: String? = null,
    val title: String? = null,
    val description: String? = null,
    val slug: String? = null,
    val body: String? = null,
    val author: String? = null,
    val active: String? = null,
    val sort: String? = null,
    @SerializedName("createdby")
    val createdBy: String? = null,
    @SerializedName("createddate")
    val createdDate: String? = null,
    @SerializedName("updatedby")
    val updatedBy: String? = null,
    @SerializedName("updateddate")
    val updatedDate: String? = null
)
