/*
 * Collects lesson view states into a LessonStateCollector and logs any thrown error instead of
 * rethrowing it.
 */
package com.jalvovel.milady.feature.training

import timber.log.Timber

internal suspend fun LessonFragment.collectLessonViewState() {
    try {
        lessonViewModel.viewState.collect(LessonStateCollector(this))
    } catch (e: Throwable) {
        Timber.tag("Life").e(e.toString())
    }
}
