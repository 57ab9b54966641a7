/*
 * Holds one answered question for a provider exam, with the answer text and its mark.
 */
package com.jalvovel.milady.domain.feature.provider.model

data class ProviderExamResult(
    val id: Int,
    val provider_exam_id : Int,
    val question_id : Int,
    val answer : String,
    val mark : Int,
    val createddate : String
)
