/*
 * Holds one language entry with an id, name and code, none nullable.
 */
package com.jalvovel.milady.data.network.response

data class LanguageData(
    val id: Int,
    val lang_name: String,
    val lang_code: String
)
