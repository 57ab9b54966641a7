/*
 * Bundles reference content lists for languages, post categories, posts, lectures, question
 * answers, media and service directories with a last-date string per kind and three data version
 * counters. Only the media and service directory lists must be passed in. The other lists default
 * to null, the dates to empty strings and the versions to zero.
 */
package com.jalvovel.milady.domain.feature.ref.model

import com.jalvovel.milady.domain.feature.media.model.Media
import com.jalvovel.milady.domain.feature.post.model.Post
import com.jalvovel.milady.domain.feature.post.model.PostCategory
import com.jalvovel.milady.domain.feature.servicedirectory.model.ServiceDirectory
import com.jalvovel.milady.domain.feature.training.model.LectureLesson
import com.jalvovel.milady.domain.feature.training.model.QuestionAnswer

data class ReferenceData(
    var languages: List<Languages>? = null,
    var postCategories: List<PostCategory>? = null,
    var posts: List<Post>? = null,
    var lectures: List<LectureLesson>? = null,
    var questionAnswer: List<QuestionAnswer>? = null,
    var medias: List<Media>,
    var serviceDirectories: List<ServiceDirectory>,
    var lessonLastDate: String = "",
    var postCategoryLastDate: String = "",
    var postLastDate: String = "",
    var questionLastDate: String = "",
    var serviceDirectoryLastDate: String = "",
    var mediaLastDate: String = "",
    var dataVersion: Int = 0,
    var trainingDataVersion: Int = 0,
    var serviceDirectoryDataVersion: Int = 0
)
