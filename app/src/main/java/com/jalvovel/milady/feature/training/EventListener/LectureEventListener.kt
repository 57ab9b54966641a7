/*
 * Callback a lecture screen uses to report that its objective is done.
 */
package com.jalvovel.milady.feature.training.EventListener

interface LectureEventListener {
    fun setObjectiveDone()
}
