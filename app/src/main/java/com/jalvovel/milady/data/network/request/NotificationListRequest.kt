/*
 * Groups page, limit and userType as strings, so a caller holding numeric paging values must
 * convert them first.
 */
package com.jalvovel.milady.data.network.request

data class NotificationListRequest(
    val page:String,
    val limit:String,
    val userType:String
)
