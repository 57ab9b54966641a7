/*
 * Serializable lecture record; isCompleted is mutable and integer-typed, while progress is
 * read-only.
 */
package com.jalvovel.milady.domain.feature.lecture.model

import java.io.Serializable

data class Lecture (
    val id: Int,
    val lectureTitle: String,
    val description: String,
    val createdDate: String,
    var isCompleted: Int,
    val progress: Int
) : Serializable
