/*
 * Holds one provider task progress record; id defaults to 0, while every other field defaults to
 * null.
 */
package com.jalvovel.milady.data.network.response

data class ProviderProgressData(
    val id: Int=0,
    val providerId: Int? = null,
    val userId: Int? = null,
    val lectureId: Int? = null,
    val lessonId: Int? = null,
    val taskName: String? = null,
    val isDone: Int? = null,
    val createdDate: String? = null
)
