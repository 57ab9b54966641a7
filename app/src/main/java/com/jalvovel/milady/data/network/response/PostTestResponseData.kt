/*
 * Carries a test result, with zero or empty defaults for missing values.
 */
package com.jalvovel.milady.data.network.response

data class PostTestResponseData(
    val percentage: Int = 0,
    val score: Int = 0,
    val status: String = "",
    val providerExamId: Int = 0
)
