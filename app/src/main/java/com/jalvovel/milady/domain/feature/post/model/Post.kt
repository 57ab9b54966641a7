/*
 * Holds one post with ids, sort and dates all kept as strings. Only title and body are var, so
 * only they can be rewritten.
 */
package com.jalvovel.milady.domain.feature.post.model

import java.io.Serializable

data class Post(
    val id: String,
    val language_id: String,
    val post_type_id: String,
    val post_category_id: String,
    val feature_img_url: String,
    var title: String,
    val description: String,
    val slug: String,
    var body: String,
    val author: String,
    val active: String,
    val sort: String,
    val createdby: String,
    val createddate: String,
    val updatedby: String,
    val updateddate: String
) : Serializable
