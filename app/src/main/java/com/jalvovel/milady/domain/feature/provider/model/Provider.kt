/*
 * Holds a user's provider record, with status flags and counters typed as Int and every date kept
 * as a String that callers must parse themselves.
 */
package com.jalvovel.milady.domain.feature.provider.model

data class Provider (
    val id : Int,
    val userId : Int,
    val isObjectiveRead : Int,
    val pretestTaken : Int,
    val isTrainingCompleted : Int,
    val isCertified : Int,
    val totalFailedPretest : Int,
    val totalFailedPostTest : Int,
    val preTestScore : Int,
    val preTestAttemptDate : String,
    val postTestScore : Int,
    val postTestPassedDate : String,
    val createdDate : String,
    val updatedDate : String
)
