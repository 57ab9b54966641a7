/*
 * Drives the lesson screen reached from a lecture card. Each lesson page runs a reading timer
 * before its next button shows, and then records the lesson on the server. Links with the
 * milady-app scheme open a post, the wheel or the library, and some lessons end in a video or quiz
 * dialog whose completion records the lesson. Helpers call the web view's client directly to
 * follow a link or report a failed load, and back() waits until the lesson's web view has a client
 * again. The last test builds view models on fakes that stay suspended, to check that a collector
 * slow on the loading state still gets the final error.
 */
package com.jalvovel.milady.feature.training

import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.MediaController
import android.widget.VideoView
import androidx.fragment.app.DialogFragment
import com.jalvovel.milady.R
import com.jalvovel.milady.data.network.response.MainTokenData
import com.jalvovel.milady.data.network.response.UserData
import com.jalvovel.milady.data.preference.PreferenceStorage
import com.jalvovel.milady.domain.feature.lesson.repository.LessonRepository
import com.jalvovel.milady.domain.feature.provider.repository.ProviderRepository
import com.jalvovel.milady.feature.content.Post.PostFragment
import com.jalvovel.milady.feature.library.LibraryFragment
import com.jalvovel.milady.feature.training.ViewModel.LessonViewModel
import com.jalvovel.milady.feature.training.ViewModel.TrainingViewModel
import com.jalvovel.milady.feature.whowheel.WhowheelFragment
import com.jalvovel.milady.helper.Result
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** T5 lessons with their reading timer and links, T6 lesson video, T7 lesson quiz, T8 the end of a lecture. */
class LessonTest : TrainingTest() {

    private fun openLecture(position: Int, count: String) {
        openLectures()
        settle { shown(R.id.ivPreTestCompleted) }
        lecture(position).findViewById<View>(R.id.cvLectureCard).performClick()
        // The wait ends only when the lesson screen shows the expected count, such as "1 / 2".
        settle { fragment() is LessonFragment && main.findViewById<android.widget.TextView>(R.id.tvLessonCount)?.text == count }
    }

    /**
     * The cast fails if no fragment has the tag, failing the test there.
     */
    private fun dialogFragment(tag: String) = fragment().childFragmentManager.findFragmentByTag(tag) as DialogFragment

    private fun link(name: String) {
        val web = main.findViewById<WebView>(R.id.wvLessonWebView)
        @Suppress("DEPRECATION")
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "milady-app://$name"))
        settle()
    }

    /** The lesson's web view reports a failed load: of the page itself, or of an image in it. */
    private fun loadFails(page: Boolean) {
        val web = main.findViewById<WebView>(R.id.wvLessonWebView)
        // isForMainFrame set from page: true reports the page itself, false an image inside it.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://example.org/picture.png")
            override fun isForMainFrame() = page
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "offline"
        }
        shadowOf(web).webViewClient.onReceivedError(web, request, error)
        settle()
    }

    private fun back() {
        main.onBackPressed()
        // The lesson's views may be rebuilt on return, so this waits until its web view has a
        // client again.
        settle { fragment() is LessonFragment && main.findViewById<WebView>(R.id.wvLessonWebView)?.let { shadowOf(it).webViewClient } != null }
    }

    @Test
    fun lessonsOpenInTurnAfterTheirReadingTime() {
        provider("pre_test")
        openLecture(0, "1 / 2")
        assertEquals("Benefits", text(R.id.tvLessonTitle))
        assertFalse(shown(R.id.fabNext) || shown(R.id.fabBack))
        // The reading time is 30 ticks: at 29 there is no next button and nothing is recorded, at
        // 30 both happen.
        tick(29)
        assertFalse(shown(R.id.fabNext))
        assertFalse(serverTasks().contains("lectureId:1,lessonId:101"))
        tick(1)
        assertTrue(shown(R.id.fabNext))
        settle { serverTasks().contains("lectureId:1,lessonId:101") }

        link("implant")
        // "implant" has no post, so a sorry dialog shows instead of a screen.
        assertEquals(listOf(string(R.string.sorry), string(R.string.post_not_found)), dialog())
        ShadowDialog.getLatestDialog().dismiss()
        link("dmpa_sc")
        assertTrue(fragment() is PostFragment)
        back()
        link("who_wheel")
        assertTrue(fragment() is WhowheelFragment)
        back()
        link("dmpa_sc_observation_checklist")
        assertTrue(fragment() is LibraryFragment)
        // The lesson hid both bars; the library shows them again.
        assertTrue(shown(R.id.nav_view) && shown(R.id.toolbarMain))
        back()
        // Back from the library returns to lesson 1, already done, so its tick and next button
        // show at once.
        settle { text(R.id.tvLessonCount) == "1 / 2" }
        assertTrue(shown(R.id.ivLessonCompleted) && shown(R.id.fabNext))

        click(R.id.fabNext)
        assertEquals("2 / 2", text(R.id.tvLessonCount))
        assertEquals("Choosing a method", text(R.id.tvLessonTitle))
        // Lesson 2 hides next until its own reading time has run.
        assertFalse(shown(R.id.fabNext))
        click(R.id.fabBack)
        assertEquals("1 / 2", text(R.id.tvLessonCount))
        assertTrue(shown(R.id.ivLessonCompleted) && shown(R.id.fabNext))
    }

    @Test
    fun failedLoadsKeepTheLessonAndItsReadingTime() {
        provider("pre_test")
        openLecture(0, "1 / 2")
        tick(20)
        // An image failure keeps the page and shows no toast; a page failure shows the connection
        // toast.
        loadFails(page = false)
        assertTrue(shown(R.id.wvLessonWebView))
        assertNotEquals(string(R.string.connection_issue), toast())
        loadFails(page = true)
        assertEquals(string(R.string.connection_issue), toast())
        tick(10)
        // A failed page does not count as read: 30 ticks from opening are not enough, and next
        // appears by tick 50.
        assertFalse(shown(R.id.fabNext))
        assertFalse(serverTasks().contains("lectureId:1,lessonId:101"))
        tick(20)
        assertTrue(shown(R.id.fabNext))
    }

    @Test
    fun mandatoryVideoIsDownloadedAndWatchedBeforeContinue() {
        // Lesson 101 is done, so next shows at once on lesson 1.
        provider("pre_test", *lessons(101))
        openLecture(0, "1 / 2")
        assertTrue(shown(R.id.fabNext))
        click(R.id.fabNext)
        assertEquals("2 / 2", text(R.id.tvLessonCount))
        tick(20)
        // After 20 ticks on lesson 2, next opens its video dialog.
        click(R.id.fabNext)

        // Back on the video's controls closes the video, not the app.
        val first = dialogFragment("LessonVideo").requireView().findViewById<VideoView>(R.id.vvLessonVideo)
        // The VideoView's media controller is read by reflection and sent a back key.
        ReflectionHelpers.getField<MediaController>(first, "mMediaController").dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        settle()
        assertFalse(main.isFinishing)
        assertNull(fragment().childFragmentManager.findFragmentByTag("LessonVideo"))
        click(R.id.fabNext)

        val video = dialogFragment("LessonVideo").requireView()
        assertEquals(string(R.string.lesson_downloading_video), toast())
        // The spinner hides once the video file is downloaded into filesDir.
        settle { video.findViewById<View>(R.id.my_spinner).visibility == View.GONE }
        val file = File(main.filesDir, "lesson-benefits.mp4")
        assertTrue(file.length() > 0)
        val player = video.findViewById<VideoView>(R.id.vvLessonVideo)
        assertEquals(file.toString(), shadowOf(player).videoURIString)
        // Continue and the seek bar stay hidden until the video completes, so it cannot be
        // skipped.
        assertEquals(View.INVISIBLE, video.findViewById<View>(R.id.llVideoContinue).visibility)
        assertEquals(View.INVISIBLE, video.findViewById<View>(R.id.sbLessonSeekBar).visibility)

        // Calling the completion listener stands for the end of playback and shows continue, which
        // records lesson 102 and ends lecture 1.
        shadowOf(player).onCompletionListener.onCompletion(null)
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.llVideoContinue).visibility)
        video.findViewById<View>(R.id.llVideoContinue).performClick()
        settle { serverTasks().contains("lectureId:1,lessonId:102") }
        assertEquals(listOf(string(R.string.lecture_congratulate), string(R.string.lecture_done, "1. Introduction to family planning")), dialog())
    }

    @Test
    fun quizCompletesItsLesson() {
        provider("pre_test", *lessons(101, 102))
        openLecture(1, "1 / 2")
        // Lessons 101 and 102 are done, so lecture 2 opens on its quiz lesson.
        assertEquals("Screening clients", text(R.id.tvLessonTitle))
        tick(30)
        assertTrue(shown(R.id.fabNext))
        click(R.id.fabNext)

        val quiz = dialogFragment("LessonQuiz").requireView()
        val web = quiz.findViewById<WebView>(R.id.quizWebView)
        // The quiz page loads from the server's upload path, and continue stays hidden until the
        // quiz reports completion.
        assertEquals("${server.url()}upload/files/quiz/screening-quiz.html", shadowOf(web).lastLoadedUrl)
        assertEquals(View.GONE, quiz.findViewById<View>(R.id.llQuizContinue).visibility)
        assertFalse(serverTasks().contains("lectureId:2,lessonId:103"))

        // The WebView calls its bridge on a thread of its own that has a Looper.
        val page = shadowOf(web).getJavascriptInterface("Android") as LessonFragment.WebAppInterface
        // quizComplete runs on its own looper thread, as the web view's bridge would call it; any
        // exception is kept for the assert after the thread quits.
        val bridge = HandlerThread("JavaBridge").apply { start() }
        var failure: Throwable? = null
        Handler(bridge.looper).post { failure = runCatching { page.quizComplete("1") }.exceptionOrNull() }
        settle { serverTasks().contains("lectureId:2,lessonId:103") }
        bridge.quitSafely()
        assertNull(failure)
        // The quiz score "1" is shown in the toast.
        assertEquals(string(R.string.lecture_test_score, "1"), toast())
        assertEquals(View.VISIBLE, quiz.findViewById<View>(R.id.llQuizContinue).visibility)
        quiz.findViewById<View>(R.id.llQuizContinue).performClick()
        settle()
        assertEquals("2 / 2", text(R.id.tvLessonCount))
        assertEquals("Giving the injection", text(R.id.tvLessonTitle))
    }

    @Test
    fun lastLessonFinishesTheLastLecture() {
        provider("pre_test", *lessons(101, 102, 103))
        openLecture(1, "1 / 2")
        // Lesson 103 is done, so next opens the quiz and its continue leads to lesson 2.
        click(R.id.fabNext)
        dialogFragment("LessonQuiz").requireView().findViewById<View>(R.id.llQuizContinue).performClick()
        settle()
        assertEquals("2 / 2", text(R.id.tvLessonCount))
        // Forty ticks cover that lesson's reading time before next opens its video.
        tick(40)
        click(R.id.fabNext)
        val video = dialogFragment("LessonVideo").requireView()
        settle { video.findViewById<View>(R.id.my_spinner).visibility == View.GONE }
        // Here continue is visible once loading ends, without the completion callback.
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.llVideoContinue).visibility)

        video.findViewById<View>(R.id.llVideoContinue).performClick()
        settle { dialog() != null }
        // The final dialog names lecture 2, and two ticks later the list shows it completed.
        assertEquals(listOf(string(R.string.lecture_congratulate), string(R.string.lecture_final_done, "2. DMPA-SC injection")), dialog())
        settle { serverTasks().contains("lectureId:2,lessonId:104") }
        tick(2)
        assertTrue(fragment() is LectureFragment)
        settle { lectureCount() == 2 }
        settle { lecture(1).findViewById<View>(R.id.ivLectureCompleted).isShown }
    }

    @Test
    fun aSlowCollectorStillGetsTheLastState() {
        val prefs = fake(PreferenceStorage::class.java) { MainTokenData(UserData(id = "7", name = "Daw Test")) }
        var pending: Continuation<Any?>? = null
        @Suppress("UNCHECKED_CAST")
        val waiting = { args: Array<Any?> -> pending = args.last() as Continuation<Any?>; COROUTINE_SUSPENDED }
        // The collector is still busy with the loading state when the request ends with an error.
        fun lastSeen(states: Flow<Any>, request: () -> Unit): Any? {
            var seen: Any? = null
            val scope = MainScope()
            // The collector takes each state and then waits 1000 ms, so it is still busy with the
            // loading state when the error arrives.
            scope.launch { states.collect { seen = it; delay(1000) } }
            settle()
            request()
            settle()
            // Only the continuation saved last is resumed, with an error result.
            pending!!.resumeWith(kotlin.Result.success(Result.Error(exception = "offline")))
            // Five ticks let the collector's delay end so it can take the final state.
            tick(5)
            scope.cancel()
            return seen
        }
        val lessons = LessonViewModel(fake(LessonRepository::class.java, waiting), fake(ProviderRepository::class.java, waiting), prefs)
        // The last state seen must be the error, not the loading state.
        assertTrue((lastSeen(lessons.viewState) { lessons.getLessonsList(1) } as LessonViewModel.LessonViewState).error)
        val training = TrainingViewModel(fake(ProviderRepository::class.java, waiting), prefs)
        assertTrue((lastSeen(training.viewState) { training.getProviderInfo() } as TrainingViewModel.TrainingViewState).error)
    }
}
