/*
 * Holds one Gson-decoded reference data payload: seven lists of content records, six last-date
 * values kept as unparsed strings, and three integer data versions. Each property is bound to its
 * JSON key by SerializedName.
 */
package com.jalvovel.milady.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. A key
 * missing from the JSON therefore keeps its default: null for lists and date strings, and 0 for
 * the three versions. Lists may also contain null elements.
 */
data class ReferenceDataResponseData(

    @SerializedName("language")
    val languages:List<LanguageData?>? = null,

    @SerializedName("post_category")
    val postCategory:List<PostCategoryData?>? = null,

    @SerializedName("posts")
    val posts: List<PostData?>? = null,

    @SerializedName("lectures")
    val lectures: List<LectureLessonData?>? = null,


    @SerializedName("questions")
    val questions: List<QuestionAnswerData?>? = null,

    @SerializedName("medias")
    val medias: List<MediaData?>? = null,

    @SerializedName("service_directory")
    val serviceDirectory: List<ServiceDirectoryItemData?>? = null,

    @SerializedName("lessonLastDate")
    var lessonLastDate: String? = null,

    @SerializedName("postCategoryLastDate")
    var postCategoryLastDate: String? = null,

    @SerializedName("postLastDate")
    var postLastDate: String? = null,

    @SerializedName("questionLastDate")
    var questionLastDate: String? = null,

    @SerializedName("serviceDirectoryLastDate")
    var serviceDirectoryLastDate: String? = null,

    @SerializedName("mediaLastDate")
    var mediaLastDate: String? = null,

    @SerializedName("data_version")
    var dataVersion: Int = 0,

    @SerializedName("training_data_version")
    var trainingDataVersion: Int = 0,

    @SerializedName("service_directory_data_version")
    var serviceDirectoryDataVersion: Int = 0

)
