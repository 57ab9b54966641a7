/*
 * Holds one last-updated date string per reference data category, each matching its JSON key by
 * name.
 */
package com.jalvovel.milady.data.network.response

data class ReferenceDataLastUpdatedDateResponseData(
    val lessonLastDate: String,
    val postLastDate: String,
    val postCategoryLastDate: String,
    val questionLastDate: String,
    val serviceDirectoryLastDate: String,
    val mediaLastDate: String
)
