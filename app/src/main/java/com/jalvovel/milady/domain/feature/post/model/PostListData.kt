/*
 * Bundles one page of posts with the paging and filter values that describe it.
 */
package com.jalvovel.milady.domain.feature.post.model

data class PostListData(
    val page: Int,
    val pageSize: Int,
    val q: String,
    val category: String,
    val language: String,
    val postType: String,
    val postList: List<Post>
)
