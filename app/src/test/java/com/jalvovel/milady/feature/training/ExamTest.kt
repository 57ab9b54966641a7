/*
 * Runs the pre-test, post-test and certificate screens on the base class's training setup.
 * provider() seeds the user's finished tasks on the server, openLectures shows the lecture list,
 * and click, tick and settle drive the views and their timers. Exam answers go through answer(),
 * which picks a choice before submitting, because a submit with none only prompts and keeps the
 * question. Results are checked both in the views and dialogs and in the server's provider record
 * and task list. One test builds the view models on fakes whose first call fails, to check that a
 * retry clears the error.
 */
package com.jalvovel.milady.feature.training

import android.app.DownloadManager
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import com.jalvovel.milady.R
import com.jalvovel.milady.data.network.response.MainTokenData
import com.jalvovel.milady.data.network.response.UserData
import com.jalvovel.milady.data.preference.PreferenceStorage
import com.jalvovel.milady.domain.feature.provider.model.Provider
import com.jalvovel.milady.domain.feature.provider.repository.ProviderRepository
import com.jalvovel.milady.domain.feature.questionset.model.QuestionSet
import com.jalvovel.milady.domain.feature.questionset.repository.QuestionSetRepository
import com.jalvovel.milady.feature.training.ViewModel.CertificateViewModel
import com.jalvovel.milady.feature.training.ViewModel.PostTestViewModel
import com.jalvovel.milady.feature.training.ViewModel.ProgressViewModel
import com.jalvovel.milady.feature.training.ViewModel.TrainingViewModel
import com.jalvovel.milady.helper.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** T4 pre-test, T9 post-test (score against the pass mark), T10 certificate. */
class ExamTest : TrainingTest() {

    private fun answer(choice: Int, submit: Int) {
        click(choice)
        click(submit)
    }

    private fun startPreTest() {
        // No tasks are seeded, so the pre-test is the open step.
        provider()
        openLectures()
        click(R.id.cvPretest)
        // Start is enabled only once the questions have loaded.
        settle { main.findViewById<View>(R.id.startPretest).isEnabled }
        click(R.id.startPretest)
    }

    @Test
    fun preTestAsksItsOwnQuestionsAndSavesTheAnswers() {
        startPreTest()
        assertEquals("1 / 3", text(R.id.tvQuestionCount))
        assertEquals("Can an implant stay in place for 3 years?", text(R.id.tvQuestionText))
        // Each question starts with 30 on its timer, shown with the format string.
        assertEquals("30 ${string(R.string.training_test_time_format)}", text(R.id.tvTimer))

        // Submitting with no choice shows a toast and stays on question 1.
        click(R.id.btnSubmit)
        assertEquals(string(R.string.choose_yes_no), toast())
        assertEquals("1 / 3", text(R.id.tvQuestionCount))
        answer(R.id.rbYes, R.id.btnSubmit)
        assertEquals("2 / 3", text(R.id.tvQuestionCount))
        // -1 means no radio button is checked, so the choice is cleared for the next question.
        assertEquals(-1, main.findViewById<RadioGroup>(R.id.rgpYesNo).checkedRadioButtonId)

        click(R.id.rbYes)
        // From 30, ten ticks leave 20; twenty more reach zero and move to question 3 without a
        // submit, and the unsubmitted choice is cleared.
        tick(10)
        assertEquals("20 ${string(R.string.training_test_time_format)}", text(R.id.tvTimer))
        tick(20)
        assertEquals("3 / 3", text(R.id.tvQuestionCount))
        assertEquals(-1, main.findViewById<RadioGroup>(R.id.rgpYesNo).checkedRadioButtonId)
        answer(R.id.rbYes, R.id.btnSubmit)

        settle { dialog() != null }
        assertEquals(listOf(string(R.string.lecture_congratulate), string(R.string.training_pretest_completed_message)), dialog())
        val provider = serverProvider()
        assertEquals(1, provider.getInt("pretestTaken"))
        // The stored score is 2 after two submitted answers and one question left to time out.
        assertEquals(2, provider.getInt("preTestScore"))
        // The attempt date is stored as yyyy-MM-dd HH:mm:ss.
        assertTrue(provider.getString("preTestAttemptDate").matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        assertTrue(serverTasks().contains("pre_test"))

        // The completion dialog closes by itself within two ticks and the lecture list returns
        // with the pre-test tick.
        tick(2)
        assertEquals(null, dialog())
        assertTrue(fragment() is LectureFragment)
        settle { shown(R.id.ivPreTestCompleted) }
    }

    @Test
    fun postTestPassesOnlyAtThePassMark() {
        // All four lessons are done, so the post-test card is open.
        provider("pre_test", *lessons(101, 102, 103, 104))
        openLectures()
        click(R.id.cvPostTest)
        settle { main.findViewById<View>(R.id.startPostTest).isEnabled }
        click(R.id.startPostTest)
        assertEquals("Should clients be screened before re-injection?", text(R.id.tvPostTestQuestion))
        click(R.id.btnPostTestSubmit)
        // Here the prompt is a visible text in the screen, not a toast.
        assertTrue(visibleTexts(main).contains(string(R.string.choose_yes_no)))
        answer(R.id.rbYes, R.id.btnPostTestSubmit)
        // Submitting shows the explanation and turns the button into "next", which the following
        // click uses to advance.
        assertTrue(shown(R.id.tvPostTestAnswerExplanation))
        assertEquals("Always use the checklist.", text(R.id.tvPostTestAnswerExplanation))
        assertEquals(string(R.string.training_next_quiz), text(R.id.btnPostTestSubmit))
        click(R.id.btnPostTestSubmit)
        assertEquals("2 / 3", text(R.id.tvPostTestQuestionCount))
        answer(R.id.rbYes, R.id.btnPostTestSubmit)
        click(R.id.btnPostTestSubmit)
        answer(R.id.rbYes, R.id.btnPostTestSubmit)
        click(R.id.btnPostTestSubmit)

        settle { shown(R.id.tvScore) }
        // All Yes gives 2 of 3 right, shown as "66": 200/3 is cut to 66, not rounded to 67.
        assertEquals(string(R.string.training_posttest_score_message, "66"), text(R.id.tvScore))
        // The fail text and the confetti view both show, but no certificate button.
        assertTrue(shown(R.id.tvFail) && shown(R.id.konfettiView))
        assertFalse(shown(R.id.btnGetCertificate))
        // A failed attempt leaves isCertified at 0 and records no post_test task.
        assertEquals(0, serverProvider().getInt("isCertified"))
        assertFalse(serverTasks().contains("post_test"))

        click(R.id.btnGoBacktoLecture)
        // Going back reloads the list; its two lecture rows mark the load as done.
        settle { lectureCount() == 2 }
        click(R.id.cvPostTest)
        settle { main.findViewById<View>(R.id.startPostTest).isEnabled }
        click(R.id.startPostTest)
        // Yes, No, Yes answers every question right, giving 100.
        for (choice in listOf(R.id.rbYes, R.id.rbNo, R.id.rbYes)) {
            answer(choice, R.id.btnPostTestSubmit)
            click(R.id.btnPostTestSubmit)
        }
        settle { shown(R.id.tvScore) }
        assertEquals(string(R.string.training_posttest_score_message, "100"), text(R.id.tvScore))
        assertTrue(shown(R.id.tvSuccess) && shown(R.id.btnGetCertificate))
        assertEquals(1, serverProvider().getInt("isCertified"))
        // The post_test task is recorded after the result shows, so it is waited for.
        settle { serverTasks().contains("post_test") }

        click(R.id.btnGetCertificate)
        assertTrue(fragment() is CertificateFragment)
        main.onBackPressed()
        // After the certificate, starting the post-test again begins at question 1.
        settle { main.findViewById<View>(R.id.startPostTest)?.isEnabled == true }
        click(R.id.startPostTest)
        assertEquals("1 / 3", text(R.id.tvPostTestQuestionCount))
    }

    @Test
    fun preTestLeftMidwayStopsItsTimer() {
        startPreTest()
        answer(R.id.rbYes, R.id.btnSubmit)
        answer(R.id.rbYes, R.id.btnSubmit)
        // Left in the last second of the third question.
        tick(29)
        // Back is pressed with one second left on question 3; the two ticks after that would have
        // timed it out if its timer still ran, yet no pre-test is recorded.
        main.onBackPressed()
        tick(2)
        assertTrue(fragment() is LectureFragment)
        assertEquals(0, serverProvider().getInt("pretestTaken"))
    }

    @Test
    fun retriesClearTheEarlierErrorAndTheCertificateIsDatedToday() {
        // These preferences answer every call with a token for user "7".
        val prefs = fake(PreferenceStorage::class.java) { MainTokenData(UserData(id = "7", name = "Daw Test")) }
        // The fake answers its first call to any method with an error and every later call with
        // Success(data); calls counts across all its methods.
        fun <T> failingOnce(type: Class<T>, data: Any): T {
            var calls = 0
            return fake(type) { if (calls++ == 0) Result.Error(exception = "offline") else Result.Success<Any>(data) }
        }
        val certificate = CertificateViewModel(failingOnce(ProviderRepository::class.java, "url"), prefs)
        val provider = Provider(1, 7, 0, 0, 0, 0, 0, 0, 0, "", 0, "", "", "")
        val training = TrainingViewModel(failingOnce(ProviderRepository::class.java, provider), prefs)
        val progress = ProgressViewModel(failingOnce(ProviderRepository::class.java, "url"), prefs)
        val questions = failingOnce(QuestionSetRepository::class.java, QuestionSet(questionList = emptyList()))
        // Only the question repository fails once; the post-test's provider repository answers
        // null.
        val postTest = PostTestViewModel(questions, fake(ProviderRepository::class.java) { null }, prefs)
        // Each model is asked twice, failing then succeeding; every error flag must end false, so
        // a success clears an earlier error.
        repeat(2) { certificate.getCertificate(); training.getProviderInfo(); progress.getProgressUpdate(); postTest.getPostTestQuestion() }
        settle()
        runBlocking {
            assertEquals(listOf(false, false, false, false), listOf(certificate.viewState.first().error,
                training.viewState.first().error, progress.viewState.first().error, postTest.viewState.value.error))
            // The certificate request is dated with today's ISO date from LocalDate.now().
            assertEquals(LocalDate.now().toString(), certificate.viewState.first().certificateRequest!!.date)
        }
    }

    @Test
    fun certificateIsFetchedShownAndDownloadable() {
        provider("pre_test", *lessons(101, 102, 103, 104))
        // The post-test answers are saved on the server and the task recorded before the list
        // opens, so the list shows the post-test done and the certificate open.
        api("POST", "v1/provider/saveposttest", """{"questionSetName":"posttest","userId":${uid()},
            "answers":[{"questionId":4,"answer":"yes"},{"questionId":5,"answer":"no"},{"questionId":6,"answer":"yes"}]}""")
        record("post_test")
        openLectures()
        settle { shown(R.id.ivPostTestCompleted) }
        click(R.id.cvCertificate)
        assertTrue(fragment() is CertificateFragment)
        // The certificate image loads asynchronously, so the test waits for a drawable.
        settle { main.findViewById<ImageView>(R.id.ivCertificate).drawable != null }
        assertEquals("${uid()}.png", text(R.id.tvCertificateInfo))
        // Viewing the certificate records the certificate task.
        settle { serverTasks().contains("certificate") }

        click(R.id.btnDownloadCertificate)
        // The DownloadManager shadow keeps each enqueued request; exactly one must point at the
        // server's files/certificate/<uid>.png.
        val downloads = shadowOf(main.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        assertEquals("${server.url()}files/certificate/${uid()}.png", shadowOf(downloads.getRequest(0)).uri.toString())
        assertEquals(string(R.string.library_please_wait_downloading), toast())
    }
}
