/*
 * Pairs a phone number with a user id, both kept as strings.
 */
package com.jalvovel.milady.data.network.request

data class DeleteAccountRequest(
    val phoneno: String,
    val userid: String
)
