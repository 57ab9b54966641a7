package com.jalvovel.milady.data.network.response

/**
 * An absent postList stays null rather than empty; pageSize falls back to 20.
 */
data class PostResponseData(
    val page: Int = 0,
    val pageSize: Int = 20,
    val q: String = "",
    val language: String = "",
    val category: String = "",
    val postType: String = "",
    val postList: List<PostData>? = null
)
