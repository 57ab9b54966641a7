/*
 * Runs a lecture as a sequence of lessons in landscape: each lesson's HTML is rendered in a
 * WebView behind a minimum-reading countdown, and a lesson with a quiz or video opens a
 * full-screen dialog before the next one. On view creation it loads the user's saved progress for
 * the lecture from the activity-scoped LessonViewModel, then requests the lesson list and runs
 * collectLessonViewState while the view is started. index (zero-based) and mCurrentPosition
 * (one-based) move together through getNextLesson and getPreviousLesson; going past the last
 * lesson shows a summary dialog and opens the lecture list. saveProgress records a lesson in the
 * in-memory progress list read by isLessonDone and the completion checks, and passes it to the
 * view model.
 */
package com.jalvovel.milady.feature.training

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.media.MediaPlayer.OnInfoListener
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import com.jalvovel.milady.R
import com.jalvovel.milady.data.network.request.ProviderProgressRequest
import com.jalvovel.milady.databinding.FragmentLessonBinding
import com.jalvovel.milady.domain.feature.lecture.model.Lecture
import com.jalvovel.milady.domain.feature.lesson.model.Lesson
import com.jalvovel.milady.domain.feature.lesson.model.LessonQuiz
import com.jalvovel.milady.domain.feature.lesson.model.LessonVideo
import com.jalvovel.milady.domain.feature.provider.model.ProviderProgress
import com.jalvovel.milady.entry.main.MainActivity
import com.jalvovel.milady.feature.content.Post.PostListViewModel
import com.jalvovel.milady.feature.training.EventListener.LessonEventListener
import com.jalvovel.milady.feature.training.ViewModel.LessonViewModel
import com.jalvovel.milady.helper.Result
import com.jalvovel.milady.utils.FileDownloader
import com.jalvovel.milady.utils.Tools
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Argument keys read in onCreate: the lecture arrives as a Serializable, the origin as a string.
 */
private const val ARG_FROM_WHERE = "fromWhere"
private const val ARG_LECTURE = "lecture"

/**
 * Private to this file, so identically named keys in sibling files never clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Internal and mutable, so any code in this module may reassign it.
 */
internal var trainingAssetPath = ""

class LessonFragment : Fragment() {
    /**
     * Taken from the container in onCreateView, so it is null when the view is inflated without a
     * parent.
     */
    private var thisContext: Context? = null
    private var param1: String? = null
    private var param2: String? = null
    private var lecture: Lecture? = null
    private var fromWhere: String? = null
    /**
     * Reset to false by getNextLesson and onDestroyView; internal, so other code in the module can
     * read it.
     */
    internal var hasCounterStarted = false
    /**
     * Zero-based position in lessonList of the lesson on screen; the navigation methods keep it
     * one below mCurrentPosition.
     */
    internal var index = 0
    /**
     * Lesson count shown after the slash in the counter, and the bound that decides when
     * navigation leaves the lecture.
     */
    internal var totalLesson = 0
    /**
     * lateinit: anything that reads it before it is assigned throws, which the next button's
     * handler catches and logs.
     */
    internal lateinit var lessonList: List<Lesson>
    /**
     * Reading time of the current lesson in milliseconds, e.g. a minReadingTime of 90 gives 90000.
     */
    private var millisUntilFinished: Long = 0
    /**
     * Replaced by each startLesson; cancelled on navigation and when the view is destroyed.
     */
    private lateinit var countDownTimer: CountDownTimer
    private var currentLessonIndex = 0
    /**
     * One-based slide number, saved under "currentSlide" so it survives recreation; the first
     * lesson is 1.
     */
    private var mCurrentPosition = 1
    /**
     * Activity-scoped, so its progress list and lesson data outlive this fragment's view and are
     * shared with anything else using the activity's scope.
     */
    internal val lessonViewModel: LessonViewModel by activityViewModels()
    /**
     * Used only to look up a post by slug when a lesson link asks for one.
     */
    private val postViewModel: PostListViewModel by activityViewModels()
    private val tools = Tools()
    /**
     * Holds 1 until onViewCreated reads the app language; it selects the lesson and post language.
     */
    private var languageId = 1

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: FragmentLessonBinding? = null

    internal val binding get() = _binding!!


    /**
     * Reads the navigation arguments; with no arguments, lecture stays null and the view shows the
     * not-found state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            // A missing key gives null, which the nullable cast accepts.
            lecture = it.getSerializable(ARG_LECTURE) as Lecture?
            fromWhere = it.getString(ARG_FROM_WHERE)
        }
    }

    override fun onAttach(context: Context) {
        // Landscape is requested before any view exists; onResume requests it again and
        // onDestroyView releases it. The cast requires MainActivity as the host.
        super.onAttach(context)
        (requireActivity() as MainActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the slide number is kept; onViewCreated restores it, and getCurrentLessonIndex
        // turns it into index when progress is not shorter than the lesson list.
        outState.putInt("currentSlide", mCurrentPosition)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The module-wide path is emptied each time a view is built.
        trainingAssetPath = ""
        thisContext = container?.context
        _binding = FragmentLessonBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before any loading, because the lesson request and post lookups both use it.
        languageId = tools.getLanguage(requireContext())
        if (savedInstanceState != null) {
            // Restores the slide after recreation; the key is always written in
            // onSaveInstanceState, so it is present here.
            mCurrentPosition = savedInstanceState.getInt("currentSlide")
        }
        Timber.tag("LessonFragment").d("lecture data %s", lecture.toString())

        // Without a lecture, neither progress nor lessons are loaded and only the not-found text
        // is shown.
        if (lecture == null) {
            binding.svLessonScrollView.visibility = View.GONE
            binding.tvLessonNotFound.visibility = View.VISIBLE
            binding.pbLessonLoading. visibility = View.GONE
        }
        else {
            val mainActivity = requireActivity() as MainActivity
            mainActivity.supportActionBar?.title = lecture!!.lectureTitle
            this.activity?.title = lecture!!.lectureTitle

            val lectureTitle = lecture!!.lectureTitle
            val lessonDescription = lecture!!.description
            binding.tvLessonDescription.text = "$lectureTitle - $lessonDescription"

            // Progress must be loaded before lessons: done checks and the resume position both
            // read the progress list.
            observeViewModel()

            // startLesson later sets the timer text's visibility for each lesson, so this hiding
            // holds only until a lesson starts.
            if (lecture!!.isCompleted == 1) {
                binding.tvLessonTimer.visibility = View.GONE
            }

        }

        binding.fabNext.setOnClickListener {
            // Disabled for the length of the handler to absorb a double tap, and re-enabled at the
            // end whether or not a dialog opened.
            binding.fabNext.isEnabled = false

                try {
                    // A quiz wins over a video, and only the first of each list is used; a lesson
                    // with neither goes straight to the next one.
                    if (lessonList[index].lessonQuiz.isNotEmpty()) {
                          // Whether the lesson is already recorded decides if the dialog shows
                          // Continue at once.
                          val isDone = isLessonDone(lessonList[index])
                        val quizDialog = QuizDialogFragment()

                        with (quizDialog.newInstance(lessonList[index].lessonQuiz[0], isDone)) {
                            // For a quiz, progress is saved only when the page reports completion
                            // through saveLessonComplete; Continue just moves on.
                            this.setListener(object : LessonEventListener {
                                override fun goNextLesson() {
                                    getNextLesson()
                                }

                                override fun saveLessonComplete() {
                                    // lessonList[index] is read when the callback runs, so it
                                    // refers to the lesson current at that moment.
                                    saveProgress(lessonList[index])
                                }
                            })
                            this.show(this@LessonFragment.childFragmentManager, "LessonQuiz")
                        }
                    }
                    else if (lessonList[index].lessonVideo.isNotEmpty()) {
                        val isDone = isLessonDone(lessonList[index])
                        Timber.tag("VideoFragment").d("Opening Video View")

                        val videoDialog = VideoDialogFragment()

                        with (videoDialog.newInstance(lessonList[index].lessonVideo[0], isDone)) {
                            this.setListener(object : LessonEventListener {
                                override fun goNextLesson() {
                                    // For a video, Continue saves before moving on, so continuing
                                    // marks the lesson done; saveProgress skips a lesson that is
                                    // already recorded.
                                    saveProgress(lessonList[index])
                                    getNextLesson()
                                }

                                override fun saveLessonComplete() {
                                    saveProgress(lessonList[index])
                                }
                            })
                            this.show(this@LessonFragment.childFragmentManager, "LessonVideo")
                        }
                    }
                    else {
                        // A plain lesson is saved by its timer's onFinish, not here.
                        getNextLesson()
                    }
                }
                catch (ex: java.lang.Exception) {
                    // Any failure, such as lessonList not yet assigned or an index past the end,
                    // is only logged; the button is re-enabled below either way.
                    Timber.tag("Exception").e(ex)
                }

            binding.fabNext.isEnabled = true

        }

        binding.fabBack.setOnClickListener {
            binding.fabBack.isEnabled = false
            // On the first lesson the back button hides itself instead of moving; getNextLesson
            // shows it again.
            if(index == 0) {
                binding.fabBack.visibility = View.INVISIBLE
            }
            else {
                getPreviousLesson()
            }

            binding.fabBack.isEnabled = true

        }
    }

    /**
     * Steps index and mCurrentPosition down by one and restarts the lesson at the new index, e.g.
     * index 2 at "3 / 5" becomes index 1 showing "2 / 5". The back button only calls this when
     * index is above 0, so index stays non-negative on that path.
     */
    private fun getPreviousLesson() {
         // countDownTimer is lateinit, so a lesson must have been started before this runs.
         countDownTimer.cancel()
        index--
        mCurrentPosition--
        if (mCurrentPosition <= totalLesson) {
            if (index > (totalLesson - 1)) {
                goLectureList()
            } else {
                startLesson()
            }
            binding.tvLessonCount.text =
                "$mCurrentPosition / ${totalLesson}"
        }
        else {
            goLectureList()
        }

    }
    /**
     * Moves to the next lesson: cancels the timer, increments both counters, then starts the
     * lesson or leaves the lecture. With 5 lessons, position 5 (index 4) becomes 6, which is above
     * 5, so goLectureList runs; position 3 (index 2) becomes 4 and lesson index 3 starts.
     */
    fun getNextLesson() {
        // Leaving any lesson makes back usable again, including after it hid itself on the first
        // one.
        binding.fabBack.visibility = View.VISIBLE
        binding.fabBack.isEnabled  = true

            hasCounterStarted = false

            // The old timer is stopped first: its onFinish reads lessonList[index] when it fires
            // and would otherwise save the new lesson as read.
            countDownTimer.cancel()
            index++

            mCurrentPosition++
            if (mCurrentPosition <= totalLesson) {
                // Also leaves when index has run past the list while the position is still in
                // range, i.e. when the two counters are out of step.
                if (index > (totalLesson - 1)) {
                    goLectureList()
                } else {
                    startLesson()
                }
                binding.tvLessonCount.text =
                    "$mCurrentPosition / ${totalLesson}"
            }
            else {
                goLectureList()
            }

    }


    /**
     * Loads the user's saved progress for this lecture once. Success stores it and moves on to the
     * lessons; Loading, Error or any other result leaves an empty progress list, so no lesson
     * counts as done and lessons are not requested.
     */
    private fun observeViewModel() {
        // The !! throws when no user info is loaded; this runs before the coroutine, so the catch
        // below does not cover it.
        val userId = lessonViewModel.userInfo?.user?.id!!.toInt()
        val sb = StringBuilder()
        // The request names the lecture only, e.g. "lectureId:7" for lecture 7.
        sb.append("lectureId:").append("${lecture!!.id}")
        val request = ProviderProgressRequest(userId, sb.toString())

        // Launched in the fragment's scope rather than the view's; getProviderProgress is awaited
        // once and its single result decides what happens next.
        lifecycleScope.launch {
            try {
                val results = lessonViewModel.getProviderProgress(request)
                when(results){
                    is Result.Loading -> {
                        lessonViewModel.providerProgressList = mutableListOf<ProviderProgress>()
                        binding.pbLessonLoading. visibility  = View.VISIBLE
                    }
                    is Result.Success -> {
                        // The loaded list replaces the shared one before observeLessonListModel
                        // runs, since lesson setup reads it.
                        lessonViewModel.providerProgressList = results.data as MutableList<ProviderProgress>
                        observeLessonListModel()
                        binding.pbLessonLoading. visibility  = View.GONE
                    }
                    is Result.Error -> {
                        // A blank message shows no toast; the spinner still hides.
                        if (results.exception.isNotBlank()) {
                            val errorMessage = results.exception
                            Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
                        }
                        binding.pbLessonLoading. visibility  = View.GONE
                        lessonViewModel.providerProgressList = mutableListOf<ProviderProgress>()
                    }
                    else -> {
                        binding.pbLessonLoading. visibility  = View.GONE
                        lessonViewModel.providerProgressList = mutableListOf<ProviderProgress>()
                    }
                }
            } catch (ex: Exception) {
                Timber.tag("Exception").e(ex.toString())
                binding.pbLessonLoading. visibility  = View.GONE
            }
        }
       }
    private fun observeLessonListModel() {
        // Next stays disabled while the lessons load; startLesson or the next button's handler
        // enables it again.
        binding.fabNext.isEnabled = false
        // Both !! hold only for a lecture with an id; observeViewModel, the only caller, runs just
        // when lecture is set.
        lessonViewModel.getLessonsListOffLine(lecture!!.id!!, languageId)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops while the view is below STARTED and starts again on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectLessonViewState()
            }
        }
    }

    /**
     * Chooses where to resume. With fewer progress entries than lessons, it scans the progress
     * list from the end for the latest done entry of this lecture and uses that entry's position
     * in the list; with none it starts at lesson 1. Example: entries [A done, B done] for this
     * lecture give currentIndex 1, so index 1 and slide 2. The position is the entry's place in
     * the progress list, which matches the lesson's place only when entries are stored in lesson
     * order.
     */
    fun getCurrentLessonIndex() {
        if (lessonViewModel.providerProgressList.size < lessonList.size) {
        var currentIndex = -1
        // Starting the iterator at size puts it past the last element, so hasPrevious walks the
        // list backwards.
        val listIt = lessonViewModel.providerProgressList.listIterator(lessonViewModel.providerProgressList.size)
        while (listIt.hasPrevious()) {
            val lesson = listIt.previous()
            // Only entries with this lecture's id, taken from the first lesson, and isDone equal
            // to 1 count; lessonList must not be empty here.
            if ((lesson.lectureId == lessonList[0].lectureId)  && (lesson.isDone == 1)) {
                // Right after previous(), nextIndex() is the index of the element just returned,
                // e.g. 1 for the second entry.
                currentIndex = listIt.nextIndex()
                break
            }
        }
            // A found entry also shows the back button, even at index 0, where a tap only hides it
            // again.
            if (currentIndex >= 0) {
                mCurrentPosition = (currentIndex + 1)
                index = currentIndex
                binding.fabBack.isEnabled = true
                binding.fabBack.visibility = View.VISIBLE
            }
            else {
                index = 0
                mCurrentPosition = 1
            }
        }
        else {
            // Progress is at least as long as the lesson list: the slide number decides, e.g.
            // slide 3 restored from saved state gives index 2, and a fresh view gives index 0.
            index = (mCurrentPosition - 1)
        }
    }

    /**
     * Renders lesson index's HTML in the WebView and installs the client that handles its links;
     * it runs on every lesson start, so the clients and settings are set again each time.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setLessonData(index : Int) {
        binding.tvLessonTitle.text = lessonList[index].title

        binding.wvLessonWebView.webViewClient = WebViewClient()
        // With overview mode and a wide viewport, the smallest initial scale lets the page's
        // declared width of 640 be zoomed to fit the WebView.
        binding.wvLessonWebView.setInitialScale(1)
        binding.wvLessonWebView.settings.loadWithOverviewMode = true
        binding.wvLessonWebView.settings.useWideViewPort = true
        binding.wvLessonWebView.settings.builtInZoomControls = true
        binding.wvLessonWebView.settings.displayZoomControls = false
        // JavaScript and DOM storage are enabled for the lesson content; file and content access
        // let pages load local resources.
        binding.wvLessonWebView.settings.javaScriptEnabled = true
        binding.wvLessonWebView.settings.domStorageEnabled = true
        binding.wvLessonWebView.settings.allowFileAccess = true
        binding.wvLessonWebView.settings.allowContentAccess = true
        binding.wvLessonWebView.settings.loadsImagesAutomatically = true

        binding.wvLessonWebView.loadDataWithBaseURL(
            "file:///",
            "<!docType html> <html> <head> <meta charset=\"UTF-8\"> <link rel=\"stylesheet\" href=\"android_asset/css/bootstrap.min.css\">"
                    + "<link rel=\"stylesheet\" href=\"android_asset/css/style.css\"> <meta name=\"viewport\" content=\"width=640, initial-scale=1\"> </head> <body>"
                    + "<div class=\"container\">" + lessonList[index].contents,
            "text/html", "utf-8", null
        )
        // Assigned in the same main-thread pass as the load call, so this client, not the plain
        // one set above, receives the page's callbacks.
        binding.wvLessonWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The spinner follows the page load and shows again for any in-page navigation.
                binding.pbLessonLoading.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.pbLessonLoading.visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // A failed image or stylesheet leaves the lesson as it is; only a failed page restarts it.
                if (request?.isForMainFrame == false) return
                // A failed main page hides the WebView and restarts the same lesson, including its
                // timer; onResume is what makes the WebView visible again.
                binding.wvLessonWebView.visibility = View.GONE
                binding.pbLessonLoading.visibility = View.GONE
                startLesson()
                Toast.makeText(context, resources.getString(R.string.connection_issue), Toast.LENGTH_SHORT).show()
            }

            // Only the string form is overridden; the platform's default for the request form
            // forwards to it.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                // Links with the milady-app: scheme name an app page; the remainder is URL-decoded
                // and routed by gotoPage, and returning true stops the WebView from loading it.
                if (url != null && url.startsWith("milady-app:")) {
                    // Strip the scheme prefix and decode the page name
                    val urlSubstring = url.substring(13)
                    val decodedUrl = URLDecoder.decode(urlSubstring, "UTF-8")
                    gotoPage(decodedUrl, view)
                    return true
                }
                // youtu.be links are handed to whatever app handles ACTION_VIEW; any other URL
                // returns false and loads inside the WebView.
                if (url != null && url.startsWith("https://youtu.be")) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                     return true
                }
                return false
            }

            // Maps a page name to a destination: who_wheel opens one fragment, three names open
            // library items selected by media_name and media_type, and the rest open posts by
            // slug. A name not listed does nothing.
            private fun gotoPage(url: String?, view: WebView) {

                when(url) {
                    "who_wheel" -> {
                        Toast.makeText(view.context , getString(R.string.opening_who_wheel), Toast.LENGTH_LONG).show()
                        // findNavController(view) finds the controller from the WebView's position
                        // in the hierarchy, so the WebView must sit inside the navigation host.
                        Navigation.findNavController(view).navigate(R.id.whowheelFragment)

                    }
                    "dmpa_sc_observation_checklist" -> {
                        Toast.makeText(view.context , getString(R.string.opening_dmpa_sc_observation_checklist), Toast.LENGTH_LONG).show()
                        // The library screen receives the item's name and type in this bundle.
                        val bundle = bundleOf(
                            "media_name"  to "dmpa-sc-observation-checklist",
                            "media_type" to "tool"
                        )
                        Navigation.findNavController(view).navigate(R.id.libraryFragment, bundle)
                    }
                    "pregnancy_checklist" -> {
                        Toast.makeText(view.context , getString(R.string.opening_pregnancy_checklist), Toast.LENGTH_LONG).show()
                        val bundle = bundleOf(
                            "media_name"  to "who-pregnancy-checklist",
                            "media_type" to "tool"
                        )
                        Navigation.findNavController(view).navigate(R.id.libraryFragment, bundle)
                    }
                    "family_planning_counselling_booklet" -> {
                        Toast.makeText(view.context , getString(R.string.opening_family_planning_counselling_booklet), Toast.LENGTH_LONG).show()
                        val bundle = bundleOf(
                            "media_name"  to "family-planning-guidelines-for-service-provider-2018",
                            "media_type" to "book"
                        )
                        Navigation.findNavController(view).navigate(R.id.libraryFragment, bundle)
                    }
                    "dmpa_sc" ->showPost("modern-method-dmpa-sc")
                    "dmpa_im" ->showPost("modern-method-dmpa-im")
                    "hormonal_iud" ->showPost("modern-method-iud-hormonal")
                    "copper_iud" ->showPost("modern-method-iud-copper")
                    "implant" ->showPost("modern-method-implant")
                    "male_sterlization" ->showPost("modern-method-male-sterilization")
                    "female_sterlization" ->showPost("modern-method-female-sterilization")
                    "diaphragm" ->showPost("modern-method-diaphragm")
                    "cervical_cap" ->showPost("modern-method-cervical-cap")
                    "spermicides" ->showPost("modern-method-spermicides")
                    "ecpill" -> showPost("modern-method-ec-pill")
                    "vaginal_ring" -> showPost("modern-method-vaginal-ring")
                    "patch" -> showPost("modern-method-patch")
                    "cocpill" -> showPost("modern-method-coc-pill")
                    "pop_pill" -> showPost("modern-method-pop-pill")
                    "male_condom" -> showPost("modern-method-male-condom")
                    "female_condom" -> showPost("modern-method-female-condom")
                    "withdrawal_method" -> showPost("traditional-method-withdrawal-method")
                    "fertility_awareness_method" -> showPost("traditional-method-fertility-awareness-method")
                    "breast_feeding_method" -> showPost("traditional-method-breastfeeding-method")
                }
            }

            // Looks the post up by slug in the current language with type "P"; when none is found,
            // an apology dialog is shown and nothing is navigated.
            private fun showPost(slug: String) {
                val post = postViewModel.getPostBySlug(slug, languageId, "P")
                if (post == null) {
                    MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog)
                        .setTitle(resources.getString(R.string.sorry))
                        .setMessage(resources.getString(R.string.post_not_found))
                        .setCancelable(true)
                        .create().show()
                } else {
                    val bundle = Bundle()
                    // The post goes across as a Serializable under the key "post".
                    bundle.putSerializable("post", post )

                    findNavController().navigate(R.id.postFragment, bundle)
                }
                         }

         }

        binding.wvLessonWebView.webChromeClient = LessonWebChromeClient()

    }

    /**
     * Shows lesson index: hides next, updates the counter and title, renders the page, and counts
     * down the lesson's minimum reading time. When the countdown ends, next appears, and a lesson
     * with no video and no quiz is saved. A lesson already done skips the wait: next shows at once
     * and the timer is cancelled right after it starts.
     */
    fun startLesson() {
        Timber.tag("LessonFragment").d("Opening Lesson")

        binding.fabNext.visibility = View.INVISIBLE
        binding.fabNext.isEnabled = false
        millisUntilFinished = 0
        // Seconds to milliseconds, e.g. 45 gives 45000; 0 gives a timer that finishes almost at
        // once.
        millisUntilFinished = lessonList[index].minReadingTime * 1000L

        binding.tvLessonCount.text = "$mCurrentPosition / ${totalLesson}"

        // Image-only lessons hide the title; any other value shows it.
        if (lessonList[index].isImageOnly == 1) {
            binding.tvLessonTitle.visibility = View.GONE
        }
        else {
            binding.tvLessonTitle.visibility = View.VISIBLE
        }

        setLessonData(index)

        // The previous timer, if one was ever created, is cancelled before it is replaced, so only
        // one timer writes the timer text.
        if (this::countDownTimer.isInitialized) countDownTimer.cancel()
        countDownTimer = object : CountDownTimer(millisUntilFinished, 1000) {
         override fun onTick(millisUntilFinished: Long) {
             // Remaining time as mm:ss: 125000 ms gives 02 minutes and 125000 % 60000 / 1000 = 5
             // seconds, "02:05".
             binding.tvLessonTimer.text = "${String.format("%02d", millisUntilFinished / (60 * 1000))}" +
                   ":${String.format(
                         "%02d",
                           millisUntilFinished % (60 * 1000) / 1000
                    )}"

         }
         override fun onFinish() {
             binding.fabNext.visibility = View.VISIBLE
             binding.fabNext.isEnabled = true
             // Only a lesson with neither video nor quiz is saved here; one with either is saved
             // from its dialog.
             if (lessonList[index].lessonVideo.isEmpty()) {
                 if (lessonList[index].lessonQuiz.isEmpty()) {
                     saveProgress(lessonList[index])

                 }
             }


            }
        }

        countDownTimer.start()
         // The timer is started before this check and cancelled at once for a done lesson, so its
         // onFinish never runs and nothing is saved twice.
         if (isLessonDone(lessonList[index])) {
             binding.ivLessonCompleted.visibility = View.VISIBLE
             binding.fabNext.visibility = View.VISIBLE
             binding.fabNext.isEnabled = true
             countDownTimer.cancel()
             binding.tvLessonTimer.visibility = View.INVISIBLE
         }
         else  {
             binding.tvLessonTimer.visibility = View.VISIBLE
             binding.ivLessonCompleted.visibility = View.INVISIBLE
         }


    }

    /**
     * Compares the number of distinct lessonIds in the progress list with the lesson count: 5
     * lessons and entries for lessons 1, 2, 2, 4, 5 give 4 distinct, so false. Entries are not
     * filtered by lecture, so the list must hold only this lecture's entries, as observeViewModel
     * loads them.
     */
    private fun isLectureCompleted(): Boolean{
        val collectionSize = lessonList.size

        val providerProgressCollection = lessonViewModel.providerProgressList

        val filteredProviderProgressCollection = providerProgressCollection
            .distinctBy { it.lessonId } // Filter out duplicate lessonId values

        return collectionSize == filteredProviderProgressCollection.size
    }

    /**
     * True only when this lecture is the one getFinalLecture returns and, counted as in
     * isLectureCompleted, every lesson has a distinct progress entry.
     */
    private fun isLectureFinalCompleted(): Boolean{
        val finalLectureId = lessonList[0].lectureId

        val finalLecture = lessonViewModel.getFinalLecture()
        Timber.tag("isLectureCompleted").d(lessonList[0].toString())
        Timber.tag("isLectureFinalCompleted").d(finalLecture.toString())

        if (finalLectureId == finalLecture.lectureId) {
            val collectionSize = lessonList.size
            val providerProgressCollection = lessonViewModel.providerProgressList

            val filteredProviderProgressCollection = providerProgressCollection
                .distinctBy { it.lessonId } // Filter out duplicate lessonId values
            if (collectionSize == filteredProviderProgressCollection.size) {
                return true
            }
        }
        return false
    }

    /**
     * Shows a summary dialog for two seconds, then opens the lecture list. An incomplete lecture
     * gets the not-done title and message; a completed final lecture keeps the congratulation
     * title but gets the final message.
     */
    private fun goLectureList() {
        var title = getString(R.string.lecture_congratulate)
        var message = getString(R.string.lecture_done, "${lecture?.lectureTitle}")

        if (!isLectureCompleted()) {
            title = getString(R.string.lecture_not_done)
            message = getString(R.string.lesson_quiz_video_not_done)
        }

        if (isLectureFinalCompleted()) {
            message = getString(R.string.lecture_final_done, "${lecture?.lectureTitle}")
        }


          val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .create()
        // This overrides the builder's cancelable flag, so back or an outside tap cannot close the
        // dialog before the delay ends.
        dialog.setCancelable(false)
        dialog.show()

        val handler = Handler(Looper.getMainLooper())
        // Runs on the main thread 2000 ms later, closing the dialog and then navigating.
        handler.postDelayed({
            dialog.dismiss()
            findNavController().navigate(R.id.lectureFragment)
        }, 2000)

    }

    override fun onResume() {
        super.onResume()

        // Undoes the hiding done by onReceivedError, so a lesson that failed to load shows again
        // after the fragment resumes.
        binding.wvLessonWebView.visibility = View.VISIBLE
        (requireActivity() as MainActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
    }

    companion object {

        /**
         * Builds a fragment with only the two string arguments; no lecture is put in, so such an
         * instance shows the not-found state.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            LessonFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as MainActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // Emptied so the next view loads progress afresh and does not read this lecture's entries.
        lessonViewModel.providerProgressList = mutableListOf<ProviderProgress>()
        // A new view (back from a linked page) starts its lesson again with a new timer.
        if (this::countDownTimer.isInitialized) countDownTimer.cancel()
        hasCounterStarted = false
    }

    /**
     * Records a lesson at most once: nothing happens if isLessonDone already finds it. The entry
     * is added to the in-memory list before createProviderProgress is called, so later done checks
     * see it without waiting on the view model.
     */
    fun saveProgress(lesson: Lesson) {

        Timber.tag("LessonFragment").d("saving progress $lesson")
        if (!isLessonDone(lesson)) {
            // Timestamp of the lesson completion
            val c = Calendar.getInstance().time
            // Year-month-day and 24-hour time, in the device's default time zone and locale.
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val formattedTime = df.format(c)
            val sb = StringBuilder()
            // e.g. lecture 3, lesson 12 gives "lectureId:3,lessonId:12".
            sb.append("lectureId:").append(lesson.lectureId).append(",").append("lessonId:").append(lesson.id)
            val newProviderProgress = ProviderProgress(
                0,
                0,
                lessonViewModel.userInfo?.user?.id!!.toInt(),
                lesson.lectureId,
                lesson.id,
                sb.toString(),
                1,
                formattedTime
            )
            lessonViewModel.providerProgressList += newProviderProgress
            lessonViewModel.createProviderProgress(lesson)

        }
    }

    /**
     * A lesson is done when any progress entry matches both its lecture id and its lesson id; the
     * entry's isDone value is not checked here.
     */
    private fun isLessonDone(lesson: Lesson):Boolean {
        if (lesson.lectureId == 5 || lesson.lectureId == 6 || lesson.lectureId == 2) {
            Timber.tag("providerProgressList").d(lessonViewModel.providerProgressList.toString())
        }
        val done =  (lessonViewModel.providerProgressList.filter { it.lectureId == lesson.lectureId && it.lessonId == lesson.id}).count()>0
        Timber.tag("isLessonDone").d("lectureId:${lesson.lectureId}, lessonId: ${lesson.id} is $done")
        return done
    }

    /**
     * Full-screen dialog that plays one lesson video from app storage, downloading it first when
     * the local file's size differs from the expected total. For a mandatory video not yet done,
     * Continue and the seek bar are hidden until playback completes; Continue closes the dialog
     * and calls goNextLesson on the listener.
     */
    class VideoDialogFragment : DialogFragment() {

        private var lessonEventListener: LessonEventListener?= null
        private lateinit var lessonVideo: LessonVideo
        private val tools = Tools()
        private lateinit var playPauseButton : FloatingActionButton
        /**
         * Playback position in milliseconds; set on pause, user seeks, onPause, onDestroyView and
         * saved state, and used as the start point on play and on resume.
         */
        private var seekTime = 0
        private lateinit var videoDuration : TextView
        /**
         * Name of the local copy inside the app's files directory.
         */
        var videoFileName = ""
        /**
         * True while download progress items arrive and false once the download completes.
         */
        private var isDownloading = false
        lateinit var lessonVideoView: VideoView
        lateinit var lessonSeekBar : SeekBar
        private val fileDownloader by lazy(FileDownloaderFactory)

        /**
         * Starts disposed so onDestroyView can dispose it when no download ever ran.
         */
        private var disposable : Disposable = Disposable.disposed()

        private var isDone = false
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val view = inflater.inflate(R.layout.fragment_lesson_video_dialog, container)
            return view
        }

        /**
         * Set by LessonFragment right after newInstance; after recreation only onAttach can supply
         * a listener, and only when the host context implements LessonEventListener.
         */
        fun setListener(listener: LessonEventListener) {
            lessonEventListener = listener
        }

        override fun onAttach(context: Context) {
            super.onAttach(context)
            if (context is LessonEventListener) {
                lessonEventListener = context
            }
        }

        /**
         * Returns a new fragment carrying the video and the done flag as arguments; the instance
         * it is called on is left untouched.
         */
        fun newInstance(lessonVideo: LessonVideo, isDone: Boolean):  VideoDialogFragment {

            val f = VideoDialogFragment()

            val args = Bundle()
            args.putSerializable("lessonVideo", lessonVideo)
            args.putBoolean("isDone", isDone)

            f.arguments = args

            return f
        }


        /**
         * The position is saved and playback paused only once playback has moved past 0;
         * onViewCreated reads it back into seekTime.
         */
        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)
                if (lessonVideoView.currentPosition > 0) {
                    outState.putInt("seekTime", lessonVideoView.currentPosition)
                    lessonVideoView.pause()
                }
        }

        /**
         * Wires the player: restores seekTime, sets visibilities from mandatory and done, plays
         * the local file or downloads it first, and installs the seek bar, touch, info, error,
         * completion and back-key handlers. Play and pause are toggled by touching the dialog or
         * the play button, each storing or restoring seekTime.
         */
        @SuppressLint("ClickableViewAccessibility")
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            Timber.tag("VideoFragment").d("savedInstanceState $savedInstanceState")
            view.requestFocus()

            if (savedInstanceState != null) {
                seekTime = savedInstanceState.getInt("seekTime")
            }
            Timber.tag("VideoFragment").d("seek Time $seekTime")


            videoDuration = view.findViewById(R.id.tvVideoDuration)
            // A transparent window background lets the dialog's layout draw the whole screen area.
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            // Get the reference of VideoView
            lessonVideoView = view.findViewById(R.id.vvLessonVideo)

            val lessonVideoContinue = view.findViewById<LinearLayout>(R.id.llVideoContinue)
            val durationLayout = view.findViewById<LinearLayout>(R.id.llVideoDuration)
            durationLayout.visibility = View.VISIBLE
            val pbVideoLoading = view.findViewById<ProgressBar>(R.id.my_spinner)

            lessonSeekBar = view.findViewById<SeekBar>(R.id.sbLessonSeekBar)

            playPauseButton = view.findViewById(R.id.fabPlayPauseVideo)

            lessonVideo = arguments?.getSerializable("lessonVideo") as LessonVideo

            // The !! requires the fragment to have been built by newInstance, which always sets
            // arguments.
            isDone = arguments!!.getBoolean("isDone")

            videoFileName = lessonVideo.offlineFileName

            // mandatory 1 and done: Continue and seek bar shown; mandatory 1 and not done: both
            // hidden, so the video must play through; mandatory 0: both shown. Any other value
            // leaves the layout's defaults.
            if (isDone && lessonVideo.mandatory == 1) {
                lessonVideoContinue.visibility = View.VISIBLE
                lessonSeekBar.visibility = View.VISIBLE
            }
            else if (!isDone && lessonVideo.mandatory == 1) {
                lessonVideoContinue.visibility = View.INVISIBLE
                lessonSeekBar.visibility = View.INVISIBLE
            }
            else if (lessonVideo.mandatory == 0) {
                lessonVideoContinue.visibility = View.VISIBLE
                lessonSeekBar.visibility = View.VISIBLE
            }

            val file = File(requireContext().filesDir, videoFileName)
            val fileSize = file.length().toInt()


            // The local copy is used only when its byte length equals totalFileSize; a missing
            // file has length 0 and a partial one is shorter, so both are downloaded again.
            if (fileSize == lessonVideo.totalFileSize) {
                Timber.tag("VideoFragment").d("Video File exists :$file")
                // Playback then reads the local path instead of the remote URL.
                lessonVideo.url = file.toString()

            }
            else {
                lessonVideoView.isEnabled = false
                pbVideoLoading.visibility = View.VISIBLE

                Toast.makeText(requireContext(), getString(R.string.lesson_downloading_video), Toast.LENGTH_SHORT).show()
                Timber.tag("VideoFragment").d("LessonVideo: ${lessonVideo.url}")
                // Progress items are let through at most once every 2 seconds and kept
                // latest-first under backpressure; only completion switches the URL to the local
                // file and starts playback.
                disposable = fileDownloader.download(lessonVideo.url, file)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .toFlowable(BackpressureStrategy.LATEST)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            isDownloading = true
                        },
                        { throwable ->
                            Timber.e(throwable)
                            Toast.makeText(requireContext(), "Downloading has failed!",
                                Toast.LENGTH_SHORT).show()
                            // On failure only the spinner is hidden; the video view stays disabled
                            // and nothing is played.
                            pbVideoLoading.visibility = View.GONE
                        },
                        {
                            isDownloading = false
                            pbVideoLoading.visibility = View.GONE
                            lessonVideoView.isEnabled = true

                            lessonVideo.url = file.toString()
                          lessonVideoView.setVideoURI(Uri.parse(lessonVideo.url))
                            lessonVideoView.requestFocus()
                            // After a fresh download the video starts from its beginning; any
                            // saved seekTime is applied later by a touch or onResume.
                            lessonVideoView.setOnPreparedListener {
                                videoDuration.text = String.format("%d min",
                                    TimeUnit.MILLISECONDS.toMinutes(lessonVideoView.duration.toLong()))
                                Timber.tag("VideoDuration").d(lessonVideoView.duration.toString())
                                lessonSeekBar.max = lessonVideoView.duration
                                // The runnable reposts itself every second, copying the playback
                                // position into the seek bar.
                                lessonSeekBar.postDelayed(object : Runnable {
                                    override fun run() {
                                        lessonSeekBar.progress = lessonVideoView.currentPosition
                                        lessonSeekBar.postDelayed(this, 1000)
                                    }
                                }, 1000)
                                Timber.tag("lessonVideoURL in downloader").d(lessonVideo.url)
                                lessonVideoView.start()
                            }
                        }
                    )
            }


            val fileSize1 = file.length().toInt()
            // Plays here only when the file was already complete; a download started above plays
            // from its completion handler instead.
            if (fileSize1 == lessonVideo.totalFileSize) {
                Timber.tag("isDownloading False").d(lessonVideo.url)
                lessonVideoView.setVideoURI(Uri.parse(lessonVideo.url))
                lessonVideoView.requestFocus()
                lessonVideoView.setOnPreparedListener {
                    Timber.tag("VideoFragment").d("Video Seek Time is $seekTime")
                    // A saved position resumes there; without one, playback is positioned at 1 ms.
                    if (seekTime > 0) {
                        lessonVideoView.seekTo(seekTime)

                    }
                    else {
                        lessonVideoView.seekTo(1)
                    }

                    // Whole minutes, rounded down: a duration of 150000 ms shows "2 min".
                    videoDuration.text = String.format("%d min",
                        TimeUnit.MILLISECONDS.toMinutes(lessonVideoView.duration.toLong()))

                    Timber.tag("VideoDuration").d(lessonVideoView.duration.toString())

                    lessonSeekBar.max = lessonVideoView.duration
                    lessonSeekBar.postDelayed(object : Runnable {
                        override fun run() {
                            lessonSeekBar.progress = lessonVideoView.currentPosition
                            lessonSeekBar.postDelayed(this, 1000)
                        }
                    }, 1000)
                    lessonVideoView.start()
                }
            }
            lessonSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Only user drags seek; the once-a-second progress updates arrive with
                    // fromUser false and are ignored.
                    if (fromUser) {
                        seekTime = progress
                        lessonVideoView.seekTo(progress)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            })


            // Returning false leaves the touch to other handlers, and ACTION_UP forwards it as a
            // click for accessibility.
            view.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (!(lessonVideoView.isPlaying)) {
                            // Play the video
                            if (isDone && lessonVideo.mandatory == 1) {
                                lessonSeekBar.visibility = View.VISIBLE
                            }
                            else if (!isDone && lessonVideo.mandatory == 1) {
                                lessonSeekBar.visibility = View.INVISIBLE
                            }
                            else if (lessonVideo.mandatory == 0) {
                                lessonSeekBar.visibility = View.VISIBLE
                            }
                            playPauseButton.visibility = View.INVISIBLE

                            // Play resumes from the position stored at the last pause, not from
                            // where a seek-bar drag left the player.
                            lessonVideoView.seekTo(seekTime)
                            lessonVideoView.start()
                        } else {
                            // Pause the video
                            playPauseButton.visibility = View.VISIBLE
                            lessonSeekBar.visibility = View.VISIBLE
                            if (isDone && lessonVideo.mandatory == 1) {
                                lessonSeekBar.visibility = View.VISIBLE
                            }
                            else if (!isDone && lessonVideo.mandatory == 1) {
                                lessonSeekBar.visibility = View.INVISIBLE
                            }
                            else if (lessonVideo.mandatory == 0) {
                                lessonSeekBar.visibility = View.VISIBLE
                            }
                            // Pause stores the position so the next play and onResume continue
                            // from it.
                            seekTime = lessonVideoView.currentPosition
                            lessonVideoView.pause()

                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // Perform any necessary action when the touch event is finished
                        v.performClick()
                    }
                }
                false
            }


            playPauseButton.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (!(lessonVideoView.isPlaying)) {
                            // Play the video
                            if (isDone && lessonVideo.mandatory == 1) {
                                lessonSeekBar.visibility = View.VISIBLE
                            }
                            else if (!isDone && lessonVideo.mandatory == 1) {
                                lessonSeekBar.visibility = View.INVISIBLE
                            }
                            else if (lessonVideo.mandatory == 0) {
                                lessonSeekBar.visibility = View.VISIBLE
                            }
                            playPauseButton.visibility = View.INVISIBLE

                            lessonVideoView.seekTo(seekTime)
                            lessonVideoView.start()
                        } else {
                            // Pause the video
                            playPauseButton.visibility = View.VISIBLE
                            if (isDone && lessonVideo.mandatory == 1) {
                                lessonSeekBar.visibility = View.VISIBLE
                            }
                            else if (!isDone && lessonVideo.mandatory == 1) {
                                lessonSeekBar.visibility = View.INVISIBLE
                            }
                            else if (lessonVideo.mandatory == 0) {
                                lessonSeekBar.visibility = View.VISIBLE
                            }
                            seekTime = lessonVideoView.currentPosition
                            lessonVideoView.pause()

                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // Perform any necessary action when the touch event is finished
                        v.performClick()
                    }
                }
                false
            }

            // Only a saved position starts playback here; with no video source set yet, as during
            // a download, there is nothing to play.
            if (seekTime > 0) {
                lessonVideoView.seekTo(seekTime)
                lessonVideoView.start()

            }
            else {
                lessonVideoView.seekTo(1)
            }
            // The spinner hides at the first rendered frame and shows while buffering; the seek
            // bar is shown during buffering and removed when buffering ends, whatever mandatory
            // says. Returning false keeps the default handling.
            lessonVideoView.setOnInfoListener(OnInfoListener { _, what, _ ->

                if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                    pbVideoLoading.visibility = View.GONE
                }

                // Check the buffering status
                if (MediaPlayer.MEDIA_INFO_BUFFERING_START == what) {
                    // Show the loading indicator
                    pbVideoLoading.visibility = View.VISIBLE
                    lessonSeekBar.visibility = View.VISIBLE
                }
                if (MediaPlayer.MEDIA_INFO_BUFFERING_END == what) {
                    // Hide the loading indicator
                    pbVideoLoading.visibility = View.GONE
                    lessonSeekBar.visibility = View.GONE
                }
                false
            })


            // Hides Continue on a playback error; returning false hands the error on to
            // VideoView's default handling.
            lessonVideoView.setOnErrorListener { mp, what, extra ->
                Toast.makeText(this.context, "Error Occurred!", Toast.LENGTH_SHORT).show()
                lessonVideoContinue.visibility = View.INVISIBLE
                false
            }


            // Completion is what reveals Continue for a mandatory video that was not yet done.
            lessonVideoView.setOnCompletionListener {
                lessonVideoContinue.visibility = View.VISIBLE
            }

            val mediaController: MediaController = object: MediaController(context) {
                // The media controller receives key events while it is shown, so back is caught
                // here to close the dialog as well.
                override fun dispatchKeyEvent(event: KeyEvent): Boolean {
                    Timber.tag("VideoFragment").d("Video Position : ${lessonVideoView.currentPosition}")
                    if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                        Timber.tag("VideoFragment").d("BackKey Pressed")
                        this@VideoDialogFragment.dismiss()
                    }
                    return super.dispatchKeyEvent(event)
                }
            }
            lessonVideoView.setMediaController(mediaController)

            lessonVideoContinue.setOnClickListener {

                // Disabled first so a second tap cannot call the listener twice; the !! needs a
                // listener set by setListener or onAttach.
                lessonVideoContinue.isEnabled = false
                dialog!!.dismiss()
                lessonEventListener!!.goNextLesson()
            }

        }

        override fun onStart() {
            super.onStart()
            val dialog: Dialog? = dialog
            if (dialog != null) {
                val width = ViewGroup.LayoutParams.MATCH_PARENT
                val height = ViewGroup.LayoutParams.MATCH_PARENT
                // Set in onStart, once the dialog's window exists, to make the dialog fill the
                // screen.
                dialog.window!!.setLayout(width, height)
            }
        }

        override fun onResume() {
            super.onResume()
            Timber.tag("VideoFragment").d("onResume=> %s", lessonVideoView.currentPosition)

            // Each return to the foreground seeks to seekTime and plays, hiding the play button.
            lessonVideoView.seekTo(seekTime)
            lessonVideoView.start()
            playPauseButton.visibility = View.INVISIBLE
        }

        override fun onDetach() {
            super.onDetach()
            Timber.tag("VideoFragment").d("It was detached")
        }

        override fun onDestroy() {
            super.onDestroy()
            Timber.tag("VideoFragment").d("onDestory=> %s", lessonVideoView.currentPosition)
        }

        override fun onDestroyView() {

            super.onDestroyView()
            // Stops a running download so its callbacks do not reach views that are going away.
            disposable.dispose()

            Timber.tag("VideoFragment").d("onDestroyView=> %s", lessonVideoView.currentPosition)
            // The position is kept only once playback has moved past 0.
            if (lessonVideoView.currentPosition > 0) {
                seekTime = lessonVideoView.currentPosition
                lessonVideoView.pause()
            }
        }

        override fun onPause() {
            super.onPause()
            Timber.tag("VideoFragment").d("onPause=> %s", lessonVideoView.currentPosition)
                // Stores the position on every pause of the fragment so onResume can continue from
                // it.
                if (lessonVideoView.currentPosition > 0) {
                    seekTime = lessonVideoView.currentPosition

                }
        }
    }

    /**
     * Full-screen dialog showing a lesson's external quiz page in a WebView, with a JavaScript
     * bridge named Android. Continue is visible at once for a lesson already done; otherwise the
     * page's quizComplete call reveals it. Continue closes the dialog and calls goNextLesson on
     * the listener.
     */
    class QuizDialogFragment : DialogFragment() {
        private var lessonEventListener: LessonEventListener?= null
        private var lessonQuiz: LessonQuiz? = null
        private var isDone = false

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val view = inflater.inflate(
                R.layout.fragment_lesson_quiz_dialog,
                container
            )

            return view
        }

        fun setListener(listener: LessonEventListener) {
            lessonEventListener = listener
        }

        override fun onAttach(context: Context) {
            super.onAttach(context)
            if (context is LessonEventListener) {
                lessonEventListener = context
            }
        }

        fun newInstance(lessonQuiz: LessonQuiz, isDone: Boolean):  QuizDialogFragment {

            val f = QuizDialogFragment()

            val args = Bundle()
            args.putSerializable("lessonQuiz", lessonQuiz)
            args.putBoolean("isDone", isDone)
            f.arguments = args

            return f
        }
        @SuppressLint("SetJavaScriptEnabled")
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

             val quizWebViewContinue = view.findViewById<LinearLayout>(R.id.llQuizContinue)
            lessonQuiz = arguments?.getSerializable("lessonQuiz") as LessonQuiz

            isDone = arguments!!.getBoolean("isDone")
            if (isDone) {
                quizWebViewContinue.visibility = View.VISIBLE
            }
            val quizWebView: WebView = view.findViewById(R.id.quizWebView)
            quizWebView.clearCache(false)
            quizWebView.webViewClient = WebViewClient()
            quizWebView.settings.loadWithOverviewMode = true
            quizWebView.settings.useWideViewPort = true
            quizWebView.settings.builtInZoomControls = true
            quizWebView.settings.displayZoomControls = false
            quizWebView.settings.javaScriptEnabled = true
            quizWebView.settings.domStorageEnabled = true
            quizWebView.settings.allowFileAccess = true
            quizWebView.settings.allowContentAccess = true
            // The bridge gets the listener and this dialog's root view, so page calls can save
            // progress and reveal Continue; the listener must be set before the view is created.
            quizWebView.addJavascriptInterface(WebAppInterface(quizWebView.context, lessonEventListener!!, view), "Android")

            quizWebView.loadUrl(Uri.parse(lessonQuiz?.externalQuizUrl).toString())

            // Only moves on; for a quiz, progress is saved by the page's quizComplete call, not
            // here.
            quizWebViewContinue.setOnClickListener {
                quizWebViewContinue.isEnabled  = false
                dialog!!.dismiss()
                lessonEventListener!!.goNextLesson()
            }

        }

        override fun onStart() {
            super.onStart()
            val dialog: Dialog? = dialog
            if (dialog != null) {
                val width = ViewGroup.LayoutParams.MATCH_PARENT
                val height = ViewGroup.LayoutParams.MATCH_PARENT
                dialog.window!!.setLayout(width, height)
            }
        }


        }
    class MyWebViewClient : WebViewClient()

    class WebAppInterface(private val mContext: Context, private val listener: LessonEventListener,
                          private val viewQuiz: View
    ) {
        /** Show a toast from the web page */
        @JavascriptInterface
        fun showToast(toast: String) {
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show()
        }

        @JavascriptInterface
        fun quizComplete(score: String) {
            // The WebView calls this on its bridge thread; the views are touched on the main thread.
            viewQuiz.post {
                // Saving first means a second quizComplete call finds the lesson already done and
                // adds nothing.
                listener.saveLessonComplete()
                viewQuiz.findViewById<LinearLayout>(R.id.llQuizContinue).visibility = View.VISIBLE
                // The score is shown exactly as the page passed it, inside the lecture_test_score
                // string.
                Toast.makeText(mContext, mContext.getString(R.string.lecture_test_score,score), Toast.LENGTH_SHORT).show()
            }
        }

        @JavascriptInterface
        fun gotoPage(page: String) {
            when (page) {
                "whowheel" -> {
                }
                "provider-video" -> {
                }
                "self-injection-video" -> {
                }
                }


            }
    }
}
