/*
 * Bundles page and pageSize as Int with the search filters q, category, postType and language as
 * strings.
 */
package com.jalvovel.milady.data.network.request

data class PostRequest(
    val language:String,
    val page:Int,
    val postType:String,
    val pageSize:Int,
    val q:String,
    val category:String
)
