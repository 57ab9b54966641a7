/*
 * Callbacks for recording that a lesson is complete and moving on to the next one.
 */
package com.jalvovel.milady.feature.training.EventListener

interface LessonEventListener {
    fun saveLessonComplete()
    fun goNextLesson()
}
