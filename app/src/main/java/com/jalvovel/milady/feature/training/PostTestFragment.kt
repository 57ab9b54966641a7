/*
 * Runs a timed yes/no post-test. It loads the question set offline for the current language,
 * enables the start button once the set arrives, then shows one question at a time with its own
 * countdown. Submit takes two presses per question: the first stops the timer and shows the
 * explanation, the second records and scores the answer and advances. A countdown that runs out
 * records whatever is checked. After the last question the score and answers go to the view model,
 * and the saved result's status picks the pass or fail screen. The click handler and the timer
 * callbacks share index, mCurrentPosition, score and countDownTimer.
 */
package com.jalvovel.milady.feature.training

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.jalvovel.milady.R
import com.jalvovel.milady.databinding.FragmentPostTestBinding
import com.jalvovel.milady.domain.feature.questionset.model.Answer
import com.jalvovel.milady.domain.feature.questionset.model.Question
import com.jalvovel.milady.entry.main.MainActivity
import com.jalvovel.milady.feature.training.ViewModel.LectureViewModel
import com.jalvovel.milady.feature.training.ViewModel.PostTestViewModel
import com.jalvovel.milady.helper.Presets
import com.jalvovel.milady.utils.Tools
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import timber.log.Timber

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class PostTestFragment : Fragment() {

    private var _binding: FragmentPostTestBinding? = null
    /**
     * Throws while _binding is null, that is, before onCreateView has run.
     */
    private val binding get() = _binding!!
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Replaced by a new timer on every startTest. onDestroyView cancels it only if one was ever
     * created.
     */
    private lateinit var countDownTimer: CountDownTimer
    /**
     * 0-based position in questionList. mCurrentPosition moves in step with it and stays one
     * ahead, giving the 1-based number shown as "n / total".
     */
    private var index = 0
    private var mCurrentPosition: Int = 1
    private var millisUntilFinished: Long = 0L
    /**
     * True while the next submit press should reveal the explanation. False while that press
     * should record the answer and advance.
     */
    private var showAnswer: Boolean = true

    private lateinit var navView: BottomNavigationView
    /**
     * Scoped to the activity, so the question set and answers outlive this fragment's view. That
     * is why onViewCreated clears the answers before loading.
     */
    private val postTestViewModel: PostTestViewModel by activityViewModels()
    private val lectureViewModel: LectureViewModel by activityViewModels()
    private val tools = Tools()
    var totalQuestion: Int = 0
    /**
     * Assigned when a question set arrives in observeViewModel. Reading it earlier throws, and the
     * start button stays disabled until then.
     */
    lateinit var questionList: List<Question>
    private var score: Int = 0
    /**
     * onFinish records an answer only while this is false. The second submit press sets it at its
     * start and resets it at its end.
     */
    private var isSubmitClick: Boolean = false
    private var isZawgyi = false
    /**
     * Loaded in onViewCreated and shown in a snackbar when submit is pressed with nothing checked.
     */
    private var chooseYesNoString: String = ""
    /**
     * Defaults to 1 until onViewCreated reads it from Tools. It is passed to the offline question
     * load.
     */
    private var languageId: Int = 1

    /**
     * newInstance stores the two strings under param1 and param2, and onCreate reads them back.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PostTestFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // Sets the activity's requested orientation to unspecified, so the system chooses it. The
        // pretest locks it to portrait.
        navView = (requireActivity() as MainActivity).findViewById(R.id.nav_view)
        (requireActivity() as MainActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPostTestBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        languageId = tools.getLanguage(requireContext())
        chooseYesNoString = resources.getString(R.string.choose_yes_no)

        if (tools.isZawgyi(view.context)) {
            isZawgyi = true
        }

        postTestViewModel.answers.clear()

        // Starts the offline load. observeViewModel, subscribed next, enables the start button
        // once a question set is present.
        postTestViewModel.getPostTestQuestionOffline(languageId)

        observeViewModel()

        // The score, question index and position are reset with each new view.
        score = 0
        index = 0
        mCurrentPosition = 1

        // Swaps the notice layout for the question layout and starts the first question. It relies
        // on questionList, which is set before the button can be enabled.
        binding.startPostTest.setOnClickListener {
            binding.llPostTestNoticeLayout.visibility = View.GONE
            binding.llPostTestLayout.visibility = View.VISIBLE

            //Fetch Question set
            postTestViewModel.questionSet.questionList

            startTest()
        }

        // Handles both presses of the two-step submit. All three radio controls are disabled
        // first, so the choice cannot change while the press is handled.
        binding.btnPostTestSubmit.setOnClickListener {

            binding.rgpYesNo.isEnabled = false
            binding.rbYes.isEnabled = false
            binding.rbNo.isEnabled = false
            binding.answerExplanationLayout.visibility = View.GONE

            // With nothing checked, the choice is re-enabled and showAnswer is left unchanged, so
            // the next press still counts as the first.
            if (!binding.rbYes.isChecked && !binding.rbNo.isChecked) {
                Timber.tag("TZW").d("yes button ${binding.rbYes.isChecked}")
                Timber.tag("TZW").d("no button ${binding.rbNo.isChecked}")
                Snackbar.make(requireView(), chooseYesNoString, Snackbar.LENGTH_SHORT).show()
                binding.rbYes.isEnabled = true
                binding.rbNo.isEnabled = true
                binding.rgpYesNo.isEnabled = true
                return@setOnClickListener
            }

            if (showAnswer) {
                showAnswer = false

                //stop timer
                countDownTimer.onTick(0)
                // The onTick(0) call above sets the timer text to 00. Cancelling means this
                // question's onFinish never runs, so the countdown cannot record the answer a
                // second time.
                countDownTimer.cancel()

                binding.answerExplanationLayout.visibility = View.VISIBLE
                binding.tvPostTestAnswerExplanation.text =
                    tools.fromHtmlString(questionList[index].answerExplanation)
                binding.btnPostTestSubmit.text = getString(R.string.training_next_quiz)
            }
            else {
                // return to previous state
                binding.btnPostTestSubmit.text = resources.getString(R.string.submit)
                // Resetting showAnswer makes the next question start again with the reveal step.
                showAnswer = true

                //Record Answer
                val questionId = questionList.get(index).id
                // getAnswer is "yes" or "no" here, because the empty case returned earlier.
                val input = Answer(
                    questionId,
                    getAnswer()
                )
                postTestViewModel.answers.add(input)
                Timber.tag("RecordedAnswer").d(input.toString())

                //SEtting Score
                val answer = questionList.get(index).answer
                // A point is scored only when the stored answer equals "yes" or "no" exactly.
                if (answer == getAnswer()) {
                    score++
                    Timber.tag("PostTest_Button_Click").d(score.toString())
                }

                isSubmitClick = true  //Flag Variable.

                // Worked example with 3 questions: answering the second gives index 2 and position
                // 3 ≤ 3, so startTest shows question 3. Answering the third gives index 3 and
                // position 4 > 3, so the outer else calls showResult.
                index++
                mCurrentPosition++
                countDownTimer.cancel()   //cancel the running countdowntimer.

                // The counter is rewritten and the choice cleared and re-enabled after startTest,
                // so the new question begins with nothing selected.
                if (mCurrentPosition <= totalQuestion) {
                    Timber.tag("Before Question Index").d(index.toString())
                    Timber.tag("Before mPosition Index").d(mCurrentPosition.toString())
                    if (index > (totalQuestion - 1 )) {
                        showResult() //If total question finish show the result
                    } else  {
                        startTest() // start the test
                    }
                    binding.tvPostTestQuestionCount.text = "$mCurrentPosition / $totalQuestion"
                    binding.rgpYesNo.clearCheck()
                    binding.rgpYesNo.isEnabled = true
                    binding.rbYes.isEnabled = true
                    binding.rbNo.isEnabled = true
                }
                else {
                    showResult() // show the result
                }

                isSubmitClick = false
            }
        }

        // These two buttons are shown only on the result screen. The certificate button appears
        // only after a pass.
        binding.btnGoBacktoLecture.setOnClickListener {
            findNavController()
                .navigate(R.id.lectureFragment)
        }

        binding.btnGetCertificate.setOnClickListener {
            findNavController()
                .navigate(R.id.certificateFragment)
        }
    }

    /**
     * Maps the checked radio button to "yes" or "no". With nothing checked it yields an empty
     * string, which is recorded when a countdown runs out.
     */
    private fun getAnswer() =
        when (binding.rgpYesNo.checkedRadioButtonId) {
            R.id.rbYes -> "yes"
            R.id.rbNo -> "no"
            else -> ""
        }

    /**
     * Shows the question at index and starts its countdown. index must be below questionList.size,
     * or questionList[index] throws.
     */
    fun startTest() {
        binding.rgpYesNo.isEnabled = true
        binding.rbYes.isEnabled = true
        binding.rbNo.isEnabled = true
        binding.rgpYesNo.clearCheck()

        millisUntilFinished = 0L
        // Converts the limit from seconds to milliseconds, so 30 seconds becomes 30000 ms. With
        // ticks every 1000 ms, the first tick shows "30".
        millisUntilFinished = (questionList[index].limitTimeSecond * 1000).toLong()
        Timber.tag("TZW").d(millisUntilFinished.toString())

        // update the current question number with total question number(size of list)
        binding.tvPostTestQuestionCount.text = "$mCurrentPosition / $totalQuestion"

        generateQuestions(index)
        // The reference is overwritten here, so any earlier timer must already be cancelled or
        // finished. Otherwise its onFinish could still record and advance.
        countDownTimer = object : CountDownTimer(millisUntilFinished, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // If writing the text throws, for example when getString runs after the fragment
                // has detached, the timer is stopped.
                try {
                    // show the remaining seconds
                    binding.tvPostTestTimer.text =
                        String.format("%02d", millisUntilFinished / 1000) + " " + getString(R.string.training_test_time_format)
                } catch (e: Exception) {
                    countDownTimer.cancel()
                }
            } //Finish the Timer
            // Time ran out. Records the checked answer, or "" when none is checked, then shows the
            // next question or the result. For example, with 2 questions a timeout on the second
            // gives index 2 and position 3 > 2, so showResult runs.
            override fun onFinish() {
                binding.rgpYesNo.isEnabled = false

                // time ran out without a submit: record the current answer
                if (!isSubmitClick) {
                    binding.answerExplanationLayout.visibility = View.GONE

                    postTestViewModel.answers.add(
                        Answer(
                            questionList[index].id,
                            getAnswer()
                        )
                    )

                    val answer = questionList[index].answer
                    if (answer == getAnswer()) {
                        score++
                    }
                    Timber.tag("PostTestScore").d(questionList[index].id.toString() + " , Score: " + score)
                    // index and mCurrentPosition advance only on this path. After a submit the
                    // timer was cancelled, so this callback does not run.
                    index++  //Increase the question index
                    mCurrentPosition++
                }
                if (mCurrentPosition <= totalQuestion) {
                    startTest()
                }
                else {
                    showResult()
                }
            }

        }.start()
    }

    // Bind the question text label to textview
    private fun generateQuestions(index: Int) {
        // Writes both texts up front. The explanation layout stays hidden until the first submit
        // press shows it.
        val questions = questionList[index]
        binding.tvPostTestQuestion.text = tools.fromHtmlString(questions.questionText)
        binding.tvPostTestAnswerExplanation.text = tools.fromHtmlString(questions.answerExplanation)
    }

    /**
     * Collects the question view state for the fragment's lifecycle. Each emission first disables
     * the start button and enables it again only when a question set is present. An error toast
     * appears only for a non-empty message.
     */
    private fun observeViewModel() {
        lifecycleScope.launch {
            postTestViewModel.viewState.collect { viewState ->
                // set initial state of view
                binding.startPostTest.isEnabled = false

                // hide/show the progressbar
                when(viewState.loading) {
                    false -> {
                        binding.pbloadPostTestQuestion.visibility = View.GONE
                    }
                    true-> {
                        binding.pbloadPostTestQuestion.visibility = View.VISIBLE
                    }
                }

                // there's an error to display to user
                if (viewState.error) {
                    binding.startPostTest.isEnabled = false

                    if (!viewState.errorMessage.isNullOrEmpty()){
                        Toast.makeText(
                            requireContext(),
                            viewState.errorMessage.toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // Display content
                if (viewState.questionSet != null) {
                    binding.startPostTest.isEnabled = true
                    postTestViewModel.questionSet = viewState.questionSet
                    // totalQuestion and questionList come from the same set, so the position
                    // counter and index bounds agree.
                    totalQuestion = postTestViewModel.questionSet.questionList.size
                    questionList =
                        postTestViewModel.questionSet.questionList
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
     * Hides the question controls, sends the score and answers to the view model, then collects
     * the result state, which drives the pass or fail screen.
     */
    fun showResult() {
        binding.rgpYesNo.clearCheck()
        binding.tvPostTestQuestion.visibility = View.GONE
        binding.rgpYesNo.visibility = View.GONE
        binding.tvPostTestAnswerExplanation.visibility = View.GONE
        binding.btnPostTestSubmit.visibility = View.GONE

        Toast.makeText(
            context,
            getString(R.string.training_posttest_completed_message),
            Toast.LENGTH_LONG
        ).show()

        Timber.tag("TotalPostTest_Size").d(postTestViewModel.answers.size.toString())
        Timber.tag("TotalPostTest_Detail").d(postTestViewModel.answers.toString())
        Timber.tag("TotalPostTestScore").d(score.toString())

        postTestViewModel.setPostTestTaken(score, postTestViewModel.answers)
        // Each call launches a new collector. Every emission hides both the notice and question
        // layouts and disables start.
        lifecycleScope.launch {
            postTestViewModel.viewStatePostTestResult.collect { viewState ->
                // set initial state of view
                binding.startPostTest.isEnabled = false
                binding.llPostTestLayout.visibility = View.GONE
                binding.llPostTestNoticeLayout.visibility = View.GONE
                
                // hide/show the progressbar
                when(viewState.loading) {
                    false -> {
                        binding.pbloadPostTestQuestion.visibility = View.GONE
                    }
                    true-> {
                        binding.pbloadPostTestQuestion.visibility = View.VISIBLE
                    }
                }

                // there's an error to display to user
                if (viewState.error) {
                    binding.startPostTest.isEnabled = false
                    Toast.makeText(
                        requireContext(),
                        viewState.errorMessage.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Display content
                if (viewState.postTestResult != null) {
                    binding.llPostTestLayout.visibility = View.GONE
                    binding.llPostTestNoticeLayout.visibility = View.GONE
                    binding.llPostTestResult.visibility = View.VISIBLE

                    val result = viewState.postTestResult

                    // The status string picks the screen: "success" or "fail". Any other status
                    // shows the result layout with no score, message or buttons.
                    if (result.status == "success") {
                        // Only a pass creates post_test progress through the lecture view model.
                        lectureViewModel.createProviderProgress("post_test")

                        //Initial view
                        binding.konfettiView.visibility = View.VISIBLE
                        binding.konfettiView.start(Presets.parade())
                        binding.tvScore.visibility = View.VISIBLE
                        // The percentage is passed as text into the score string resource. The
                        // fail branch formats it the same way.
                        binding.tvScore.text = getString(R.string.training_posttest_score_message, result.percentage.toString())
                        binding.tvSuccess.visibility = View.VISIBLE
                        binding.tvSuccess.text = getString(R.string.training_posttest_certificate_message)
                        binding.btnGoBacktoLecture.visibility = View.VISIBLE
                        binding.btnGetCertificate.visibility = View.VISIBLE
                    }
                    else if (result.status == "fail") {
                        //Initial view
                        binding.konfettiView.visibility = View.VISIBLE
                        binding.konfettiView.start(Presets.rain())
                        binding.tvScore.visibility = View.VISIBLE
                        binding.tvScore.text = getString(R.string.training_posttest_score_message, result.percentage.toString())
                        binding.tvFail.visibility = View.VISIBLE
                        binding.tvFail.text = getString(R.string.training_posttest_failed_message)
                        binding.btnGoBacktoLecture.visibility = View.VISIBLE
                    }
                    // clear answer list after submission
                    postTestViewModel.answers.clear()
                }
            }
        }
    }
}
