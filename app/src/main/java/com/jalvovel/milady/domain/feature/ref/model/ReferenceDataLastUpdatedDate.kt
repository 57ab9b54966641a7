/*
 * Holds a last-updated date string for each kind of reference content, as reassignable fields.
 */
package com.jalvovel.milady.domain.feature.ref.model

data class ReferenceDataLastUpdatedDate(
    var lessonLastDate: String,
    var postLastDate: String,
    var postCategoryLastDate: String,
    var questionLastDate: String,
    var serviceDirectoryLastDate: String,
    var mediaLastDate: String
)
