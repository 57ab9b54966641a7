/*
 * Holds one post category. indexSort is its only Int field, and only category_name and description
 * can be reassigned.
 */
package com.jalvovel.milady.domain.feature.post.model

import java.io.Serializable

data class PostCategory (
    val id: String,
    val language_id: String,
    val slug: String,
    val parent_category_id: String,
    val indexSort: Int,
    var category_name: String,
    var description: String,
    val createddate : String,
    val updateddate : String
) : Serializable
