/*
 * Going to the next lesson saves progress for the lesson at the fragment's current index, then
 * moves on. Saving on lesson completion does nothing here.
 */
package com.jalvovel.milady.feature.training

import com.jalvovel.milady.feature.training.EventListener.LessonEventListener

class NextLessonListener(private val fragment: LessonFragment) : LessonEventListener {
    override fun goNextLesson() {
        fragment.saveProgress(fragment.lessonList[fragment.index])
        fragment.getNextLesson()
    }

    override fun saveLessonComplete() {
    }
}
