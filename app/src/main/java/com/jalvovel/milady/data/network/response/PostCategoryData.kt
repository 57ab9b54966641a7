/*
 * Holds one post category as Gson reads it from JSON, with each annotated property taking its
 * value from the snake_case or lowercase key named in its annotation.
 */
package com.jalvovel.milady.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON leaves null, or 0 for indexSort.
 */
data class PostCategoryData (
    val id: String? = null,
    @SerializedName("language_id")
    val languageID: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("parent_category_id")
    val parentCategoryID: String? = null,
    @SerializedName("indexSort")
    val indexSort: Int = 0,
    @SerializedName("category_name")
    val categoryName: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("createddate")
    val createdDate: String? = null,
    @SerializedName("updateddate")
    val updatedDate: String? = null
)
