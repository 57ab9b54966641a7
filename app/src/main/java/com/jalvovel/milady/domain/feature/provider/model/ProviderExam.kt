/*
 * Records a user's exam for a question set, with its score and status text.
 */
package com.jalvovel.milady.domain.feature.provider.model

data class ProviderExam (
    val id: Int,
    val question_set_id: Int,
    val user_id: Int,
    val score: Int,
    val status: String,
    val createddate: String
)
