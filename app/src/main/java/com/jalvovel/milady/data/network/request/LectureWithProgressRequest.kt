/*
 * Wraps a single integer user id as a data class.
 */
package com.jalvovel.milady.data.network.request

data class LectureWithProgressRequest(
    val userId:Int
)
