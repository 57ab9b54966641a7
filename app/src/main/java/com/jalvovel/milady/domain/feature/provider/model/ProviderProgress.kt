/*
 * Immutable record of one user's progress on a lesson task, with completion stored as an Int.
 */
package com.jalvovel.milady.domain.feature.provider.model

data class ProviderProgress(
    val id: Int, val providerId: Int,
    val userId: Int, val lectureId: Int,
    val lessonId: Int, val taskName: String,
    val isDone: Int, val createdDate: String
)
