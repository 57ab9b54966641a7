/*
 * Bundles user, lecture and lesson ids with a task name, an integer done flag and a creation date
 * string.
 */
package com.jalvovel.milady.data.network.request

data class CreateProviderProgressRequest(
    val userId:Int,
    val lectureId:Int,
    val lessonId:Int,
    val taskName:String,
    val isDone:Int,
    val createdDate:String
)
