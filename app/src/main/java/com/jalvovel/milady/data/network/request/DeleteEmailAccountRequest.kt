/*
 * Pairs an email with a user id, both kept as strings.
 */
package com.jalvovel.milady.data.network.request

data class DeleteEmailAccountRequest(
    val email:String,
    val userid: String
)
