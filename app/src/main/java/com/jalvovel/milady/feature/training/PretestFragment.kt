/*
 * Runs a timed yes/no pretest on a portrait-locked screen. It loads the question set offline for
 * the current language, enables start once the set arrives, then shows one question at a time with
 * its own countdown. One submit press with a choice records, scores and advances. A countdown that
 * runs out records whatever is checked. After the last question the score and answers are saved,
 * pre_test progress is created, and a non-empty success state shows a non-cancellable dialog. When
 * the dialog closes, the screen navigates to lectureFragment. The click handler and the timer
 * callbacks share index, mCurrentPosition, score and countDownTimer.
 */
package com.jalvovel.milady.feature.training

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.jalvovel.milady.R
import com.jalvovel.milady.databinding.FragmentPretestBinding
import com.jalvovel.milady.domain.feature.questionset.model.Answer
import com.jalvovel.milady.domain.feature.questionset.model.Question
import com.jalvovel.milady.entry.main.MainActivity
import com.jalvovel.milady.feature.training.ViewModel.LectureViewModel
import com.jalvovel.milady.feature.training.ViewModel.PreTestViewModel
import com.jalvovel.milady.utils.Tools
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import timber.log.Timber

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class PretestFragment : Fragment() {
    private lateinit var countDownTimer: CountDownTimer
    private var millisUntilFinished: Long = 0L
    private var _binding: FragmentPretestBinding? = null
    /**
     * Throws while _binding is null, that is, before onCreateView has run.
     */
    val binding get() = _binding!!
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Obtained through activityViewModels, so the question set and answers are shared with the
     * activity and outlive this view.
     */
    internal val preTestViewModel: PreTestViewModel by activityViewModels()
    private val lectureViewModel: LectureViewModel by activityViewModels()
    /**
     * 1-based number of the current question. It moves in step with index and stays one ahead, and
     * both are reset in onViewCreated.
     */
    private var mCurrentPosition: Int = 1
    internal var totalQuestion: Int = 0
    private var index: Int = 0
    private var score: Int = 0
    /**
     * Assigned when a question set arrives. startTest and generateQuestions throw if they run
     * first, and the disabled start button prevents that.
     */
    internal lateinit var questionList: List<Question>
    /**
     * onFinish records an answer only while this is false. The submit handler sets it only while
     * it runs.
     */
    private var isSubmitClick: Boolean = false
    private val tools = Tools()
    private var languageId: Int = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        val activity = requireActivity() as MainActivity
        // Keeps this screen in portrait while the fragment exists. PostTestFragment hands
        // orientation back to the system.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPretestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        languageId = tools.getLanguage(requireContext())

        //load Question
        preTestViewModel.getPreTestQuestionOffline(languageId)

        // Start becomes enabled only once a question set is present, so the start handler below
        // can read questionList.
        observeViewModel()
        // A view made again (back from the lectures) starts the test afresh: the view model keeps the
        // answers of the earlier attempt.
        preTestViewModel.answers.clear()
        score = 0
        index = 0
        mCurrentPosition = 1
        // Hides the start button and gives the question layout the root view's visibility at click
        // time, normally VISIBLE, then starts the first question.
        binding.startPretest.setOnClickListener {
            binding.startPretest.visibility = View.GONE
            binding.llPretestLayout.visibility = view.visibility
            preTestViewModel.questionSet.questionList
            startTest()

        }

        // Single-press submit. With a choice, the answer is recorded and scored, the timer is
        // cancelled and the test moves on. With none, the choice is re-enabled and a toast asks
        // for one.
        binding.btnSubmit.setOnClickListener {
            binding.rgpYesNo.isEnabled = false
            binding.rbYes.isEnabled = false
            binding.rbNo.isEnabled = false
            if (binding.rbYes.isChecked || binding.rbNo.isChecked) {
                // getAnswer is "yes" or "no" here, because this branch requires a checked button.
                preTestViewModel.answers.add(Answer(questionList[index].id, getAnswer()))
                Timber.tag("TZW").d(preTestViewModel.answers.size.toString())
                Timber.tag("After Question Index").d(index.toString())
                Timber.tag("After mCurrentPos Index").d(mCurrentPosition.toString())
                if (questionList[index].answer == getAnswer()) {
                    score++
                }
                isSubmitClick = true
                index++
                mCurrentPosition++

                countDownTimer.cancel()

                // Worked example with 5 questions: submitting the fourth gives index 4 and
                // position 5 ≤ 5, so startTest shows question 5. Submitting the fifth gives
                // position 6 > 5, so the else calls showResult.
                if (mCurrentPosition <= totalQuestion) {
                    Timber.tag("Before Question Index").d(index.toString())
                    Timber.tag("Before  mCurrentPos Index").d(mCurrentPosition.toString())
                    if (index > totalQuestion - 1) {
                        showResult()
                    } else {
                        startTest()
                    }
                    binding.tvQuestionCount.text = "$mCurrentPosition / $totalQuestion"
                    binding.rgpYesNo.clearCheck()
                    binding.rgpYesNo.isEnabled = true
                    binding.rbYes.isEnabled = true
                    binding.rbNo.isEnabled = true

                } else {
                    showResult()

                }
                isSubmitClick = false
            } else {
                // Nothing is recorded or advanced, and the running countdown keeps going.
                Toast.makeText(context, getString(R.string.choose_yes_no), Toast.LENGTH_SHORT).show()
                binding.rbYes.isEnabled = true
                binding.rbNo.isEnabled = true
                binding.rgpYesNo.isEnabled = true
            }
        }
    }


    /**
     * Maps the checked radio button to "yes" or "no". With nothing checked it yields "", which is
     * what a timeout records.
     */
    private fun getAnswer(): String {
        return when (binding.rgpYesNo.checkedRadioButtonId) {
            R.id.rbYes -> "yes"
            R.id.rbNo -> "no"
            else -> ""
        }
    }

    /**
     * Writes the question and explanation texts. position must be a valid index into questionList.
     */
    private fun generateQuestions(position: Int) {
        val question: Question = questionList[position]
        binding.tvQuestionText.text = tools.fromHtmlString(question.questionText)
        binding.tvAnswerExplanation.text = tools.fromHtmlString(question.answerExplanation)
    }

    /**
     * Only the radio group is re-enabled here. The submit handler re-enables the two buttons after
     * calling this.
     */
    fun startTest() {
        binding.rgpYesNo.isEnabled = true
        millisUntilFinished = 0L
        // Converts the limit from seconds to milliseconds, so 20 seconds becomes 20000 ms, ticked
        // each 1000 ms.
        millisUntilFinished = (questionList[index].limitTimeSecond * 1000).toLong()
        Timber.tag("TZW").d(millisUntilFinished.toString())
        binding.tvQuestionCount.text = "$mCurrentPosition / $totalQuestion"

        generateQuestions(index)
        // The reference is overwritten, so an earlier timer must be cancelled or finished, or its
        // onFinish would still record and advance.
        countDownTimer = object : CountDownTimer(millisUntilFinished, 1000) {

            // If writing the text throws, for example when getString runs after the fragment has
            // detached, the timer is stopped.
            override fun onTick(millisUntilFinished: Long) {
                try {
                    binding.tvTimer.setText(
                        String.format(
                            "%02d",
                            millisUntilFinished / 1000
                        ) + " " + getString(R.string.training_test_time_format)
                    )
                } catch (e: java.lang.Exception) {
                    countDownTimer.cancel()
                }
            }

            // Time ran out. Records the checked answer, or "" when none is checked, then moves on.
            // For example, a timeout on the last of 3 questions gives position 4 > 3 and shows the
            // result.
            override fun onFinish() {
                binding.rgpYesNo.isEnabled = false
                if (!isSubmitClick) {
                    preTestViewModel.answers.add(
                        Answer(
                            questionList[index].id,
                            getAnswer()
                        )
                    )
                    if (questionList[index].answer == getAnswer()) {
                        score++
                    }
                    index++
                    mCurrentPosition++
                }
                // The choice is cleared in both cases, so the next question starts with nothing
                // selected.
                binding.rgpYesNo.clearCheck()

                if (mCurrentPosition <= totalQuestion) {
                    startTest()
                } else {
                    showResult()
                }
            }
        }
        countDownTimer.start()
    }

    /**
     * Collects the question state for the fragment's lifecycle. Each emission first disables start
     * and enables it again only when a question set is present. Every error shows its message in a
     * toast.
     */
    private fun observeViewModel() {
        lifecycleScope.launch {
            preTestViewModel.viewState.collect { state ->
                run {
                    binding.startPretest.setEnabled(false);
                    if (state.loading) binding.pbloadQuestion.visibility = View.VISIBLE else binding.pbloadQuestion.visibility =
                        View.GONE

                    if (state.error) {
                        binding.startPretest.setEnabled(false);
                    Toast.makeText(requireContext(), state.errorMessage.toString(), Toast.LENGTH_SHORT)
                            .show()
                    }

                    if (state.questionSet != null) {
                        binding.startPretest.setEnabled(true);
                        preTestViewModel.questionSet = state.questionSet!!
                        // totalQuestion and questionList come from the same set, so the position
                        // counter and index bounds agree.
                        totalQuestion = preTestViewModel.questionSet.questionList.size
                        questionList = preTestViewModel.questionSet.questionList
                    }
                }
            }
        }
    }





    /**
     * Stops the running countdown so its callbacks stop updating a destroyed view. The
     * isInitialized check covers leaving before any test started.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (this::countDownTimer.isInitialized) countDownTimer.cancel()
    }

    /**
     * Hides the question controls, saves the score and answers, and creates pre_test progress. It
     * then starts two collectors: the save state drives the dialog and navigation, and the
     * question state shows errors or success text.
     */
    fun showResult() {
        binding.rgpYesNo.clearCheck()
        binding.tvQuestionText.visibility = View.GONE
        binding.rgpYesNo.visibility = View.GONE
        binding.tvAnswerExplanation.visibility = View.GONE
        binding.btnSubmit.visibility = View.GONE
        Toast.makeText(context, getString(R.string.lecture_pretest_done), Toast.LENGTH_LONG).show()
        preTestViewModel.setPreTestTaken(score, preTestViewModel.answers)
        // Progress is created right away, before the save state reports success or failure.
        lectureViewModel.createProviderProgress("pre_test")

        // Observe state


        lifecycleScope.launch {
            // Each save-state emission disables start and shows or hides the spinner. Errors show
            // their message in a toast.
            preTestViewModel.viewStatePreTestSave.collect { state ->
                binding.startPretest.setEnabled(false);
                binding.pbloadQuestion.visibility =
                    if (state.loading) View.VISIBLE else View.GONE

                if (state.error) {
                    binding.startPretest.setEnabled(false);

                    Toast.makeText(requireContext(), state.errorMessage.toString(), Toast.LENGTH_SHORT)
                        .show()
                }


                // A non-empty success string counts as a completed save.
                if (state.success.length > 0) {
                    val builder =
                        MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog)
                            .setTitle(resources.getString(R.string.lecture_congratulate))
                            .setMessage(resources.getString(R.string.training_pretest_completed_message))

                    val dialog = builder.create()
                    dialog.setCancelable(false)  // Prevent dialog from being dismissed by clicking outside
                    dialog.show()

                    // Use Handler to dismiss the dialog after 2000 milliseconds (2 seconds)
                    val handler = Handler(Looper.getMainLooper())
                    // Navigation waits until the dialog is dismissed, so the message stays up for
                    // the whole delay before the lecture screen opens.
                    handler.postDelayed({
                        dialog.dismiss()
                        findNavController().navigate(R.id.lectureFragment)
                    }, 2000)

                }
            }
        }



        // Each showResult call starts this second collector on the question state, alongside the
        // one from observeViewModel.
        lifecycleScope.launch {
            preTestViewModel.viewState.collect { state ->
                run {
                    binding.pbloadQuestion.visibility =
                        if (state.loading) View.VISIBLE else View.GONE

                    if (state.error) {
                        // An error state must carry a non-null errorMessage here, because the !!
                        // throws otherwise. An empty message shows no toast.
                        if (state.errorMessage!!.length > 0) Toast.makeText(
                            requireContext(),
                            state.errorMessage.toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    // A non-empty success string here is shown as a short toast.
                    if (state.success.length > 0) {
                        Toast.makeText(
                            requireContext(),
                            state.success,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }


    /**
     * newInstance stores the two strings under param1 and param2, and onCreate reads them back.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PretestFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }


}
