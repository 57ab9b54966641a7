/*
 * Every field has a default, so an empty result needs no arguments.
 */
package com.jalvovel.milady.domain.feature.provider.model

data class PostTestResult(
    val percentage: Int = 0,
    val score: Int = 0,
    val status: String = "",
    val providerExamId: Int = 0
)
