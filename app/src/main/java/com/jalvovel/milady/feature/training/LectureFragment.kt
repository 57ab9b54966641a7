/*
 * Shows a training course screen with an objectives card, a pre-test, a list of lectures, a
 * post-test and a certificate, where each later step is unlocked by an earlier one. When the view
 * is created it builds the list adapter and asks the two activity-scoped view models to load
 * provider info, lectures and progress. It then collects three state flows while the screen is
 * started. The lecture and progress collectors write their results back into the lecture view
 * model's lectures and providerProgressList. setProgressStatus turns progress task names into
 * checkmarks and into the isPreTestDone and isPostTestDone flags, which the click handlers read to
 * choose between navigating and showing a message. Nested dialog fragments show the lesson layout
 * and the objectives text.
 */
package com.jalvovel.milady.feature.training

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvovel.milady.R
import com.jalvovel.milady.databinding.FragmentLectureBinding
import com.jalvovel.milady.domain.feature.lecture.model.Lecture
import com.jalvovel.milady.domain.feature.provider.model.ProviderProgress
import com.jalvovel.milady.entry.main.MainActivity
import com.jalvovel.milady.feature.training.Adapter.LectureViewAdapter
import com.jalvovel.milady.feature.training.EventListener.LectureEventListener
import com.jalvovel.milady.feature.training.ViewModel.LectureViewModel
import com.jalvovel.milady.feature.training.ViewModel.TrainingViewModel
import com.jalvovel.milady.utils.Tools
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import timber.log.Timber

class LectureFragment : Fragment() {

    private var _binding: FragmentLectureBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * activityViewModels scopes both view models to the host activity, so their lists and state
     * are shared with other fragments of that activity and outlive this view.
     */
    private val lectureViewModel: LectureViewModel by activityViewModels()
    private val trainingViewModel: TrainingViewModel by activityViewModels()

    internal lateinit var lectureViewAdapter: LectureViewAdapter
    /**
     * Only setProgressStatus sets these flags, and only ever to true, so once a progress emission
     * contains the task the flag stays set for this fragment instance.
     */
    private var isPreTestDone = false
    private var isPostTestDone = false

    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }

    }

    /**
     * Portrait is requested again on every resume, not just on attach, so it is reapplied each
     * time the user returns to this screen; the cast throws if the host is not MainActivity.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as MainActivity).requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainActivity = requireActivity() as MainActivity
        mainActivity.findViewById<BottomNavigationView>(R.id.nav_view).visibility = View.VISIBLE
        mainActivity.findViewById<MaterialToolbar>(R.id.toolbarMain).visibility = View.VISIBLE

        // Must run before the click listener is set and before any flow delivers lectures, because
        // lectureViewAdapter is lateinit and would throw if read first.
        recyclerView()
        trainingViewModel.getProviderInfo()
        lectureViewModel.getLectureList()
        lectureViewModel.getProviderProgress()
        observeViewModel()

        // Lectures have a three-way gate: without the pre-test the user gets a message; if the
        // previous lecture is incomplete the user gets another message; otherwise the lecture is
        // passed to the lesson screen under "lecture", with "fromWhere" set to "lecture".
        lectureViewAdapter.setOnItemClickListener { lecture ->
            if (isPreTestDone) {
                if (isPreviousLectureCompleted(lecture)) {
                    Toast.makeText(
                        context,
                        getString(R.string.lecture_opening, lecture.lectureTitle),
                        Toast.LENGTH_SHORT
                    ).show()
                    val bundle = Bundle()
                    bundle.putSerializable("lecture", lecture)
                    bundle.putString("fromWhere", "lecture")
                    println("LectureFragment: $lecture")
                    findNavController().navigate(
                        R.id.action_lectureFragment_to_lessonFragment,
                        bundle
                    )
                } else {
                    Toast.makeText(
                        context,
                        getString(R.string.lecture_complete_current_lesson_first),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    context,
                    getString(R.string.lecture_take_pretest_first),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }

        // Progress for "objectives" is recorded as soon as the card is tapped, not when the dialog
        // closes; the listener only shows the checkmark when the dialog's exit icon is tapped.
        binding.cvObjectiveCard.setOnClickListener {
            val objectivesDialogFragment = ObjectiveDialogFragment()
            objectivesDialogFragment.setListener(object : LectureEventListener {
                override fun setObjectiveDone() {
                    binding.ivObjectiveCompleted.visibility = View.VISIBLE
                }
            })
            objectivesDialogFragment.show(childFragmentManager, "LessonVideo")
            addProviderProgress("objectives")
        }
        binding.cvPretest.setOnClickListener {
            // The card is also disabled once "pre_test" progress arrives, so this branch mainly
            // covers taps made before progress has loaded.
            if (!isPreTestDone) {
                findNavController().navigate(R.id.pretestFragment)
            } else {
                Toast.makeText(
                    context,
                    getString(R.string.lecture_pretest_done),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.cvPostTest.setOnClickListener {
            if (!isPostTestDone) {
                // The post-test opens only when every loaded lecture is marked completed.
                if (isLectureCompleted()) {
                    findNavController().navigate(R.id.postTestFragment)
                } else {
                    Toast.makeText(
                        context,
                        getString(R.string.lecture_take_posttest_after_lesson),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    context,
                    getString(R.string.lecture_posttest_done),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.cvCertificate.setOnClickListener {
            // The certificate depends only on the post-test flag, which setProgressStatus sets
            // from "post_test" progress.
            if (isPostTestDone) {
                findNavController().navigate(R.id.certificateFragment)
            } else {
                Snackbar.make(
                    view,
                    getString(R.string.lecture_pass_mark_notice),
                    Snackbar.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLectureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view hierarchy be freed while the fragment itself may
        // be kept on the back stack.
        _binding = null
    }

    private fun recyclerView() {
        lectureViewAdapter = LectureViewAdapter()
        binding.rvLectureView.apply {
            adapter = lectureViewAdapter
            layoutManager = LinearLayoutManager(activity)
        }
    }

    /**
     * The first lecture in the list is always open; any other needs the one just before it to have
     * isCompleted == 1. For example, with lectures A, B, C and only A completed, tapping B finds
     * index 1 and checks A, so it opens; tapping C checks B and refuses.
     */
    private fun isPreviousLectureCompleted(lecture: Lecture): Boolean {
        val currentLectureIndex = lectureViewModel.lectures.indexOfFirst { it.id == lecture.id }
        if (currentLectureIndex == 0) {
            return true
        }
        return lectureViewModel.lectures[currentLectureIndex - 1].isCompleted == 1
    }

    /**
     * An empty list returns false, so the post-test stays locked until lectures have loaded. For
     * example, 3 lectures with 2 completed gives 3 != 2, which is false.
     */
    private fun isLectureCompleted(): Boolean {
        val size = lectureViewModel.lectures.size
        val totalProgress = lectureViewModel.lectures.filter { it.isCompleted == 1 }
        return size > 0 && size == totalProgress.size
    }

    /**
     * Avoids creating a duplicate progress entry, judged against the cached providerProgressList
     * from the last progress emission.
     */
    private fun addProviderProgress(taskName: String) {
        if (!checkExistingProgress(taskName)) {
            lectureViewModel.createProviderProgress(taskName)
        }
    }


    private fun checkExistingProgress(taskName: String): Boolean {
        return lectureViewModel.providerProgressList.any {
            it.taskName == taskName
        }
    }

    /**
     * Only shows checkmarks, disables cards or sets flags, and never reverses them, so a later
     * emission missing a task leaves earlier state in place. The certificate card is enabled when
     * "certificate" is present.
     */
    internal fun setProgressStatus(progressList: List<ProviderProgress>) {
        val hasObjective = progressList.any { it.taskName == "objectives" }
        if (hasObjective) binding.ivObjectiveCompleted.visibility = View.VISIBLE

        val hasPretest = progressList.any { it.taskName == "pre_test" }
        if (hasPretest) {
            binding.ivPreTestCompleted.visibility = View.VISIBLE
            binding.cvPretest.isEnabled = false
            isPreTestDone = true
        }
        val hasPostTest = progressList.any { it.taskName == "post_test" }
        if (hasPostTest) {
            binding.ivPostTestCompleted.visibility = View.VISIBLE
            binding.cvPostTest.isEnabled = false
            isPostTestDone = true
        }

        val hasCertificate = progressList.any { it.taskName == "certificate" }
        if (hasCertificate) {
            binding.ivCertificateCompleted.visibility = View.VISIBLE
            binding.cvCertificate.isEnabled = true
        }
    }

    /**
     * Each of the three collectors runs in its own coroutine, starts when the lifecycle reaches
     * STARTED and is cancelled when it drops below. The try/catch ends only that collector's
     * block, and repeatOnLifecycle runs it again the next time the screen starts.
     */
    private fun observeViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                try {
                    lectureViewModel.viewState
                        .collect({ state ->
                            binding.pbLectureLoading.visibility =
                                if (state.loading) View.VISIBLE else View.GONE
                            if (state.error) {
                                Timber.tag("Lecture Error:").e(state.errorMessage.toString())
                                Toast.makeText(
                                    requireContext(),
                                    state.errorMessage.toString(),
                                    Toast.LENGTH_SHORT
                                ).show()

                            }
                            // A null list leaves the previous list in place. The list is stored
                            // back into the view model so the click checks read the same list the
                            // adapter shows.
                            state.lectures?.let {
                                lectureViewModel.lectures = it
                                lectureViewAdapter.differ.submitList(it)
                            }
                        })
                } catch (e: Throwable) {
                    Timber.tag("Life").e(e.toString())
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                try {
                    trainingViewModel.viewState
                        .collect({ state ->
                            if (state.error) {
                                Toast.makeText(
                                    requireContext(),
                                    state.errorMessage.toString(),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        })
                } catch (e: Throwable) {
                    Timber.tag("Provider Data").e(e.toString())
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                try {
                    lectureViewModel.viewStateProgress
                        .collect({ state ->
                            if (state.error) {
                                Timber.e(state.errorMessage.toString())
                            }
                            // The same write-back keeps addProviderProgress's duplicate check in
                            // step with what is displayed.
                            state.providerProgressList?.let {
                                lectureViewModel.providerProgressList = it
                                setProgressStatus(it)
                            }
                        })
                } catch (e: Throwable) {
                    Timber.tag("FailedProgressData").d(e.toString())
                }
            }
        }
    }

    /**
     * Shows the lesson layout as a full-screen dialog with a transparent window background.
     * newInstance is a member, not a companion function, so it is called on an existing instance
     * and returns a separate new fragment that carries the lecture under "lecture".
     */
    class LessonDialogFragment : DialogFragment() {
        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_lesson, container)
        }

        fun newInstance(lecture: Lecture): LessonDialogFragment {
            val fragment = LessonDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable("lecture", lecture)
            fragment.arguments = bundle
            return fragment
        }

        override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The transparent window background lets the layout's own background show; the input
            // mode asks for the soft keyboard to be shown when the dialog opens.
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }

        override fun onStart() {
            super.onStart()
            // The window size is set in onStart because the dialog's window exists by then;
            // MATCH_PARENT on both axes makes it fill the screen.
            if (dialog != null) {
                dialog!!.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
    }

    /**
     * The listener comes from setListener before show, or from onAttach if the host context
     * implements LectureEventListener, and onAttach's value replaces the earlier one. If neither
     * has set it, the exit tap throws because the field is lateinit.
     */
    class ObjectiveDialogFragment : DialogFragment() {
        private lateinit var lectureEventListener: LectureEventListener
        private val tools = Tools()

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_objectives_dialog, container)
        }

        fun setListener(listener: LectureEventListener) {
            lectureEventListener = listener
        }

        override fun onAttach(context: Context) {
            super.onAttach(context)
            if (context is LectureEventListener) {
                lectureEventListener = context
            }
        }

        override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The objectives string resource is rendered as HTML through Tools.fromHtmlString, so
            // markup in the resource shows as styled text.
            view.findViewById<TextView>(R.id.tvObjectiveContent)
                .setText(tools.fromHtmlString(getString(R.string.objective_text)))
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

            view.findViewById<ImageView>(R.id.ivExitObjective).setOnClickListener {
                // The dialog is dismissed first, then the listener is told, which is how the host
                // shows the objectives checkmark.
                dialog!!.dismiss()
                lectureEventListener.setObjectiveDone()
            }
        }

        override fun onStart() {
            super.onStart()
            if (dialog != null) {
                dialog!!.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
    }
}
