/*
 * Applies each lesson view state from the view model to a LessonFragment's views and fields. A
 * non-empty lesson list shows the scroll view and is copied into the view model and the fragment's
 * list and count. The first such emission also calls getCurrentLessonIndex when provider progress
 * exists and starts the lesson. Later emissions only re-enable the next button. An error with a
 * message clears lessons and progress and shows the not-found text. Any error hides the next
 * button.
 */
package com.jalvovel.milady.feature.training

import android.view.View
import android.widget.Toast

import com.jalvovel.milady.feature.training.ViewModel.LessonViewModel

import kotlinx.coroutines.flow.FlowCollector

class LessonStateCollector(private val fragment: LessonFragment) : FlowCollector<LessonViewModel.LessonViewState> {
    override suspend fun emit(value: LessonViewModel.LessonViewState) {
        fragment.binding.pbLessonLoading.visibility = if (value.loading) View.VISIBLE else View.GONE
        if (value.lessons.isNotEmpty()) {
            fragment.binding.svLessonScrollView.visibility = View.VISIBLE
            fragment.lessonViewModel.lessons = value.lessons
            fragment.totalLesson = fragment.lessonViewModel.lessons.size
            fragment.lessonList = fragment.lessonViewModel.lessons
            // hasCounterStarted makes the lesson start once only, so later emissions with lessons
            // do not restart the lesson sequence.
            if (!fragment.hasCounterStarted) {
                if (fragment.lessonViewModel.providerProgressList.size > 0) {
                    fragment.getCurrentLessonIndex()
                }
                fragment.startLesson()
                fragment.hasCounterStarted = true
            } else {
                fragment.binding.fabNext.isEnabled = true
            }
        }
        if (value.error) {
            // Clearing runs only when the message text is non-empty. An error without a message
            // hides the next button and leaves the lessons in place.
            if (value.errorMessage.toString().isNotEmpty()) {
                Toast.makeText(fragment.requireContext(), value.errorMessage.toString(), Toast.LENGTH_SHORT).show()
                fragment.lessonViewModel.lessons = ArrayList()
                fragment.totalLesson = 0
                fragment.lessonList = fragment.lessonViewModel.lessons
                fragment.lessonViewModel.providerProgressList = ArrayList()
                fragment.binding.svLessonScrollView.visibility = View.GONE
                fragment.binding.tvLessonNotFound.visibility = View.VISIBLE
                fragment.binding.pbLessonLoading.visibility = View.GONE
            }
            fragment.binding.fabNext.visibility = View.INVISIBLE
        }
    }
}
