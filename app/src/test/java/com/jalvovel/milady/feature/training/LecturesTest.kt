/*
 * Checks the training home, the lecture list and the order in which the pre-test, lessons,
 * post-test and certificate unlock. ticks() reads the four completion marks, and record with
 * reopenLectures adds server tasks and reloads the list so marks and lecture percentages follow
 * them. Locked steps answer a tap with a toast or a notice and stay on the lecture list.
 */
package com.jalvovel.milady.feature.training

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.jalvovel.milady.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** T1 training home, T2 lectures with their ticks, T3 objectives, and the order the steps open in. */
class LecturesTest : TrainingTest() {

    /**
     * Order is objectives, pre-test, post-test, certificate; true means the mark is VISIBLE.
     */
    private fun ticks() = listOf(R.id.ivObjectiveCompleted, R.id.ivPreTestCompleted, R.id.ivPostTestCompleted, R.id.ivCertificateCompleted)
        .map { main.findViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun trainingHomeStartsTheLectures() {
        provider()
        click(R.id.btnTraining)
        assertTrue(fragment() is TrainingHomeFragment)
        click(R.id.startTraining)
        settle { lectureCount() == 2 }
        assertTrue(fragment() is LectureFragment)
        assertEquals("1. Introduction to family planning", lecture(0).findViewById<TextView>(R.id.tvLectureTitle).text.toString())
        assertEquals("2. DMPA-SC injection", lecture(1).findViewById<TextView>(R.id.tvLectureTitle).text.toString())
        assertEquals(listOf(false, false, false, false), ticks())
    }

    @Test
    fun lecturesTickEveryStepDone() {
        // Lessons 101 to 103 are done: lecture 1 has both of its lessons at 100%, lecture 2 one of
        // two at 50%.
        provider("objectives", "pre_test", *lessons(101, 102, 103))
        openLectures()
        // The pre-test tick shows that the provider data has reached the list.
        settle { ticks()[1] }
        assertEquals(listOf(true, true, false, false), ticks())
        assertEquals("100%", lecture(0).findViewById<TextView>(R.id.tvLecturePercentage).text.toString())
        assertTrue(lecture(0).findViewById<View>(R.id.ivLectureCompleted).isShown)
        assertEquals("50%", lecture(1).findViewById<TextView>(R.id.tvLecturePercentage).text.toString())
        assertFalse(lecture(1).findViewById<View>(R.id.ivLectureCompleted).isShown)
        // A pre-test already taken disables its card.
        assertFalse(main.findViewById<View>(R.id.cvPretest).isEnabled)

        // Adding lesson 104, the post-test and the certificate fills every mark and completes
        // lecture 2.
        record(*lessons(104), "post_test", "certificate")
        reopenLectures()
        settle { ticks()[3] }
        assertEquals(listOf(true, true, true, true), ticks())
        assertTrue(lecture(1).findViewById<View>(R.id.ivLectureCompleted).isShown)
    }

    @Test
    fun objectivesAreShownAndRecorded() {
        provider()
        openLectures()
        click(R.id.cvObjectiveCard)
        // The objectives open as the screen's single child dialog fragment.
        val dialog = fragment().childFragmentManager.fragments.single() as DialogFragment
        val content = dialog.requireView().findViewById<TextView>(R.id.tvObjectiveContent).text.toString()
        assertTrue(content, content.contains("counsel a client on DMPA-SC"))
        // Opening records "objectives" on the server at once, but its tick appears only after the
        // dialog closes.
        assertEquals(listOf("objectives"), serverTasks())
        assertFalse(shown(R.id.ivObjectiveCompleted))

        dialog.requireView().findViewById<View>(R.id.ivExitObjective).performClick()
        settle()
        assertFalse(dialog.isAdded)
        assertTrue(shown(R.id.ivObjectiveCompleted))
    }

    @Test
    fun stepsOpenOnlyInTheirOrder() {
        provider()
        openLectures()
        // Before the pre-test, a lecture card only shows a toast.
        lecture(0).findViewById<View>(R.id.cvLectureCard).performClick()
        settle()
        assertEquals(string(R.string.lecture_take_pretest_first), toast())
        click(R.id.cvPostTest)
        assertEquals(string(R.string.lecture_take_posttest_after_lesson), toast())
        click(R.id.cvCertificate)
        // Without a passed post-test the certificate shows the pass-mark notice and stays on the
        // list.
        assertTrue(visibleTexts(main).contains(string(R.string.lecture_pass_mark_notice)))
        assertTrue(fragment() is LectureFragment)

        record("pre_test", *lessons(101))
        reopenLectures()
        settle { ticks()[1] }
        // With the pre-test and lesson 101 done, lecture 2 stays locked until lecture 1 is
        // finished, while lecture 1 opens.
        lecture(1).findViewById<View>(R.id.cvLectureCard).performClick()
        settle()
        assertEquals(string(R.string.lecture_complete_current_lesson_first), toast())
        click(R.id.cvPostTest)
        assertEquals(string(R.string.lecture_take_posttest_after_lesson), toast())
        lecture(0).findViewById<View>(R.id.cvLectureCard).performClick()
        settle()
        assertTrue(fragment() is LessonFragment)
    }
}
