/*
 * Both events save progress for the lesson at the fragment's current index. Only going next also
 * moves on to the following lesson.
 */
package com.jalvovel.milady.feature.training

import com.jalvovel.milady.feature.training.EventListener.LessonEventListener

class SaveAndNextLessonListener(private val fragment: LessonFragment) : LessonEventListener {
    override fun goNextLesson() {
        fragment.saveProgress(fragment.lessonList[fragment.index])
        fragment.getNextLesson()
    }

    override fun saveLessonComplete() {
        fragment.saveProgress(fragment.lessonList[fragment.index])
    }
}
