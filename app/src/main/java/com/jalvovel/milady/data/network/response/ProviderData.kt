/*
 * Holds one provider's pretest, certification and post-test details; every field is nullable and
 * defaults to null.
 */
package com.jalvovel.milady.data.network.response

data class ProviderData(
    val id: Int? = null,
    val userId: Int? = null,
    val isObjectiveRead: Int? = null,
    val pretestTaken: Int? = null,
    val isCertified: Int? = null,
    val totalFailedPretest: Int? = null,
    val preTestScore: Int? = null,
    val preTestAttemptDate: String? = null,
    val postTestScore: Int? = null,
)
