/*
 * Maps lecture DTOs to domain Lecture objects. Wrapping the nullable input in listOf lets
 * list?.forEach skip a null list, so null input returns an empty list. Null title, description and
 * date become empty strings, while id, completion and progress are copied as they are.
 */
package com.jalvovel.milady.data.network.mapper

import com.jalvovel.milady.data.network.response.LectureData
import com.jalvovel.milady.domain.feature.lecture.model.Lecture

import javax.inject.Inject

class LectureMapper @Inject constructor() {

    fun toLectures(data: List<LectureData>?): List<Lecture> {
        val mappedList = mutableListOf<Lecture>()

        listOf(data).forEach { list ->
            list?.forEach { data ->
                mappedList.add(
                    Lecture(
                        id = data.id,
                        lectureTitle = data.lectureTitle ?: "",
                        isCompleted = data.isCompleted,
                        progress = data.progress,
                        description = data.description ?: "",
                        createdDate = data.createdDate ?: ""
                    )
                )
            }
        }
        return mappedList
    }
}
