/*
 * Wraps a list of posts with paging, query text and filter values.
 */
package com.jalvovel.milady.data.network.response

import com.jalvovel.milady.helper.Constants.QUERY_PAGE_SIZE

/**
 * pageSize defaults to QUERY_PAGE_SIZE; postList is null, not empty, when absent.
 */
data class PostResponseData(
    val page: Int = 0,
    val pageSize: Int = QUERY_PAGE_SIZE,
    val q: String = "",
    val language: String = "",
    val category: String = "",
    val postType: String = "",
    val postList: List<PostData>? = null
)
