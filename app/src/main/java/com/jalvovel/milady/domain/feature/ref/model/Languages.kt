/*
 * Holds a language's id, name and code as mutable fields.
 */
package com.jalvovel.milady.domain.feature.ref.model

data class Languages(
    var id: Int,
    var lang_name: String,
    var lang_code: String
)
