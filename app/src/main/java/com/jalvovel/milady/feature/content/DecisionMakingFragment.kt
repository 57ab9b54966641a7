/*
 * Walks the user through a branching yes/no questionnaire about contraception and shows the
 * matching methods as a tappable list. Each radio listener acts only when its button becomes
 * checked. It reveals the next question block, hides deeper blocks and clears deeper answers. At a
 * leaf it either shows the no-method message or builds a new DecisionMakingPostListViewAdapter
 * over one fixed list. Leaf listeners read the checked state of earlier answers, so questions are
 * answered top-down. A tapped slug is looked up in the activity-scoped PostListViewModel and
 * opened in the post screen, with a dialog when nothing matches.
 */
package com.jalvovel.milady.feature.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvovel.milady.R
import com.jalvovel.milady.databinding.FragmentDecisionMakingBinding
import com.jalvovel.milady.domain.feature.decisionmakingtools.model.DecisionMakingTools
import com.jalvovel.milady.feature.content.Post.PostListViewModel
import com.jalvovel.milady.utils.Tools
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bundle keys for the two optional string arguments; newInstance writes under the same strings and
 * onCreate reads them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

@AndroidEntryPoint
class DecisionMakingFragment : Hilt_DecisionMakingFragment(), DecisionMakingEventListener {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set from Tools when the view is created and handed to every adapter built below.
     */
    private var isZawGyi: Boolean = false
    private val tools = Tools()
    /**
     * Starts at 2 and is replaced by the value from Tools in onViewCreated; it is read at click
     * time for the slug lookup.
     */
    private var languageId: Int = 2
    /**
     * Fixed user type sent with every slug lookup in methodClick.
     */
    private var userType = "N"
    private var _binding: FragmentDecisionMakingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Replaced by a new instance at every leaf that lists methods. It is first assigned only
     * inside a listener, so methodClick runs only after an assignment.
     */
    private lateinit var postListViewAdapter: DecisionMakingPostListViewAdapter
    /**
     * Scoped to the host activity, so this fragment shares one instance with the other fragments
     * of that activity.
     */
    private val postListViewModel: PostListViewModel by activityViewModels()
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // The analytics instance is fetched once per fragment instance, before any view exists.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentDecisionMakingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // lives on, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Log analytics
        val bundle = Bundle()
        // Logged each time the view is created, so coming back from the post screen logs another
        // open.
        bundle.putString("action", "user_open")
        mFirebaseAnalytics?.logEvent("decision_making_tools", bundle)

        // This only ever switches the flag on; the field starts false on a new fragment.
        if (tools.isZawgyi(view.context)) {
            isZawGyi = true
        }
        // Needed before any click, because methodClick's lambda reads languageId when a row is
        // tapped.
        languageId = tools.getLanguage(requireContext())

        // Tools for different scenarios
        val emergencyMethodTools = listOf(
            DecisionMakingTools(getString(R.string.modern_method_emergency_pill), "modern-method-ec-pill"),
            DecisionMakingTools(getString(R.string.modern_method_copper_iud), "modern-method-iud-copper")
        )
        // Each list pairs a localized title with the slug used to find the post, and list order is
        // display order. This one is the leaf for yesOver3yrs, yesUseHormone, then
        // yesStopPillAndGetPregnant.
        val choicetoStopMedicineAndGetPregancyTools = listOf(
            DecisionMakingTools(getString(R.string.modern_method_implant), "modern-method-implant"),
            DecisionMakingTools(getString(R.string.modern_method_hormonal_iud), "modern-method-iud-hormonal")
        )
        // Leaf for yesCompleteBlock. That question only appears after yesOver3yrs and
        // noUseHormone.
        val choicetoCompleteBlockPregancyTools = listOf(
            DecisionMakingTools(getString(R.string.modern_method_male_sterilization), "modern-method-male-sterilization"),
            DecisionMakingTools(getString(R.string.modern_method_female_sterilization), "modern-method-female-sterilization")
        )
        // Leaf for noCompleteBlock: a single copper IUD entry.
        val choicetoNoCompleteBlockPregancyTools = listOf(
            DecisionMakingTools(getString(R.string.modern_method_copper_iud), "modern-method-iud-copper")
        )
        // Path: noOver3yrs, yesUseHormone, yesStopPillAndGetPregnant, then yesDIYMethod.
        val diyGetPregnantTools = listOf(
            DecisionMakingTools(getString(R.string.modern_method_coc_pill), "modern-method-coc-pill"),
            DecisionMakingTools(getString(R.string.modern_method_pop_pill), "modern-method-pop-pill"),
            DecisionMakingTools(getString(R.string.modern_method_patch), "modern-method-patch"),
            DecisionMakingTools(getString(R.string.modern_method_vaginal_ring), "modern-method-vaginal-ring")
        )
        // Path: noOver3yrs, yesUseHormone, noStopPillAndGetPregnant, then yesDIYMethod.
        val diyGetYesPregnantTools = listOf(
            DecisionMakingTools(getString(R.string.modern_method_dmpa_sc), "modern-method-dmpa-sc")
        )
        // Path: noOver3yrs, yesUseHormone, noStopPillAndGetPregnant, then noDIYMethod. DMPA IM is
        // listed before DMPA SC.
        val diyGetNoPregnantTools = listOf(
            DecisionMakingTools(getString(R.string.modern_method_dmpa_im), "modern-method-dmpa-im"),
            DecisionMakingTools(getString(R.string.modern_method_dmpa_sc), "modern-method-dmpa-sc")
        )
        // Path: noOver3yrs, noUseHormone, yesStopPillAndGetPregnant, then yesDIYMethod; six
        // entries.
        val diyGetPregnantTools2 = listOf(
            DecisionMakingTools(getString(R.string.traditional_method_fertility_awareness_method), "traditional-method-fertility-awareness-method"),
            DecisionMakingTools(getString(R.string.modern_method_male_condom), "modern-method-male-condom"),
            DecisionMakingTools(getString(R.string.modern_method_female_condom), "modern-method-female-condom"),
            DecisionMakingTools(getString(R.string.modern_method_spermicides), "modern-method-spermicides"),
            DecisionMakingTools(getString(R.string.modern_method_diaphragm), "modern-method-diaphragm"),
            DecisionMakingTools(getString(R.string.modern_method_cervical_cap), "modern-method-cervical-cap")
        )

        // Emergency Contraception
        binding.emergencyContraception.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Emergency skips the questionnaire: the list is filled at once and every question
                // block is hidden. Hidden answers are not cleared here; choosing normal
                // contraception clears them all.
                postListViewAdapter = DecisionMakingPostListViewAdapter(emergencyMethodTools, isZawGyi)
                binding.rvPostListView.apply {
                    adapter = postListViewAdapter
                    layoutManager = LinearLayoutManager(activity)
                }
                // Must follow the adapter assignment, because the click listener is set on the
                // adapter just created.
                methodClick()
                binding.llHormoneContraceptive.visibility = View.GONE
                binding.llChoiceCompleteBlockPregnant.visibility = View.GONE
                binding.llDIYContraceptive.visibility = View.GONE
                binding.llOver3yearsContraceptive.visibility = View.GONE
                binding.llChoicetoStopMedicineAndGetPregancy.visibility = View.GONE
                // INVISIBLE keeps the message's space in the layout, while the question blocks use
                // GONE and free theirs.
                binding.tvNoMethodFound.visibility = View.INVISIBLE
                binding.llMethodList.visibility = View.VISIBLE
            }
        }
        // Normal Contraception
        binding.normalContraception.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Resets to the first question. clearCheck fires the unchecked buttons' listeners
                // with isChecked false, which every listener here ignores, so clearing does not
                // cascade into other changes.
                binding.llOver3yearsContraceptive.visibility = View.VISIBLE
                binding.llHormoneContraceptive.visibility = View.GONE
                binding.llChoiceCompleteBlockPregnant.visibility = View.GONE
                binding.llDIYContraceptive.visibility = View.GONE
                binding.llChoicetoStopMedicineAndGetPregancy.visibility = View.GONE
                binding.llMethodList.visibility = View.GONE
                binding.rdGrpOver3Years.clearCheck()
                binding.rdGrpUseHormone.clearCheck()
                binding.rdGrpStopPillGetPregnant.clearCheck()
                binding.rdGrpCompleteBlock.clearCheck()
                binding.rdGrpDIYMethod.clearCheck()
            }
        }
        // Yes over3yrs
        binding.yesOver3yrs.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Yes and no lead to the same next question. The answer matters later, when leaf
                // listeners read yesOver3yrs or noOver3yrs. Deeper blocks are hidden and their
                // answers cleared so no stale leaf stays shown.
                binding.llHormoneContraceptive.visibility = View.VISIBLE
                binding.llChoiceCompleteBlockPregnant.visibility = View.GONE
                binding.llDIYContraceptive.visibility = View.GONE
                binding.llChoicetoStopMedicineAndGetPregancy.visibility = View.GONE
                binding.llMethodList.visibility = View.GONE
                binding.tvNoMethodFound.visibility = View.INVISIBLE
                binding.rdGrpUseHormone.clearCheck()
                binding.rdGrpStopPillGetPregnant.clearCheck()
                binding.rdGrpCompleteBlock.clearCheck()
                binding.rdGrpDIYMethod.clearCheck()
            }
        }
        // No over3yrs
        binding.noOver3yrs.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Same effect as yesOver3yrs; only the checked state differs, and the later
                // listeners read it.
                binding.llHormoneContraceptive.visibility = View.VISIBLE
                binding.llChoiceCompleteBlockPregnant.visibility = View.GONE
                binding.llDIYContraceptive.visibility = View.GONE
                binding.llChoicetoStopMedicineAndGetPregancy.visibility = View.GONE
                binding.llMethodList.visibility = View.GONE
                binding.tvNoMethodFound.visibility = View.INVISIBLE
                binding.rdGrpUseHormone.clearCheck()
                binding.rdGrpStopPillGetPregnant.clearCheck()
                binding.rdGrpCompleteBlock.clearCheck()
                binding.rdGrpDIYMethod.clearCheck()
            }
        }
        // Yes Use Hormone
        binding.yesUseHormone.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Both branches reveal the stop-pill question. If neither over-three-years answer
                // is checked, nothing is revealed, but deeper answers are still cleared.
                if (binding.noOver3yrs.isChecked) {
                    binding.llChoicetoStopMedicineAndGetPregancy.visibility = View.VISIBLE
                    binding.llChoiceCompleteBlockPregnant.visibility = View.GONE
                    binding.llDIYContraceptive.visibility = View.GONE
                    binding.llMethodList.visibility = View.GONE
                    binding.tvNoMethodFound.visibility = View.INVISIBLE
                }
                if (binding.yesOver3yrs.isChecked) {
                    binding.llChoicetoStopMedicineAndGetPregancy.visibility = View.VISIBLE
                    binding.llChoiceCompleteBlockPregnant.visibility = View.GONE
                    binding.llDIYContraceptive.visibility = View.GONE
                    binding.llMethodList.visibility = View.GONE
                    binding.tvNoMethodFound.visibility = View.INVISIBLE
                }
                binding.rdGrpStopPillGetPregnant.clearCheck()
                binding.rdGrpCompleteBlock.clearCheck()
                binding.rdGrpDIYMethod.clearCheck()
            }
        }

        // No Use Hormone
        binding.noUseHormone.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // The path splits here: yesOver3yrs leads to the complete-block question, and
                // anything else leads to the stop-pill question.
                if (binding.yesOver3yrs.isChecked) {
                    binding.llChoiceCompleteBlockPregnant.visibility = View.VISIBLE
                    binding.llChoicetoStopMedicineAndGetPregancy.visibility = View.GONE
                } else {
                    binding.llChoiceCompleteBlockPregnant.visibility = View.GONE
                    binding.llChoicetoStopMedicineAndGetPregancy.visibility = View.VISIBLE
                }
                binding.llDIYContraceptive.visibility = View.GONE
                binding.llMethodList.visibility = View.GONE
                binding.tvNoMethodFound.visibility = View.INVISIBLE
                binding.rdGrpStopPillGetPregnant.clearCheck()
                binding.rdGrpCompleteBlock.clearCheck()
                binding.rdGrpDIYMethod.clearCheck()
            }
        }

        // one of ChoiceStopMedicineAndGetPregnant
        binding.yesStopPillAndGetPregnant.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Three combinations are tested independently. yesOver3yrs with yesUseHormone is a
                // leaf listing implant and hormonal IUD. noOver3yrs with either hormone answer
                // opens the DIY question. Example: noOver3yrs plus noUseHormone shows
                // llDIYContraceptive and hides the list.
                if (binding.yesOver3yrs.isChecked && binding.yesUseHormone.isChecked) {
                    postListViewAdapter = DecisionMakingPostListViewAdapter(choicetoStopMedicineAndGetPregancyTools, isZawGyi)
                    binding.rvPostListView.apply {
                        adapter = postListViewAdapter
                        layoutManager = LinearLayoutManager(activity)
                    }
                    methodClick()
                    binding.llMethodList.visibility = View.VISIBLE
                    binding.tvNoMethodFound.visibility = View.INVISIBLE
                    binding.llDIYContraceptive.visibility = View.GONE
                }
                if (binding.noOver3yrs.isChecked && binding.noUseHormone.isChecked) {
                    binding.llDIYContraceptive.visibility = View.VISIBLE
                    binding.tvNoMethodFound.visibility = View.INVISIBLE
                    binding.llMethodList.visibility = View.GONE
                }
                if (binding.noOver3yrs.isChecked && binding.yesUseHormone.isChecked) {
                    binding.llDIYContraceptive.visibility = View.VISIBLE
                    binding.tvNoMethodFound.visibility = View.INVISIBLE
                    binding.llMethodList.visibility = View.GONE
                }
                // The complete-block block is hidden whichever combination matched.
                binding.llChoiceCompleteBlockPregnant.visibility = View.GONE
                binding.rdGrpCompleteBlock.clearCheck()
                binding.rdGrpDIYMethod.clearCheck()
            }
        }
        // NoStopMedicineAndGetPregnant
        binding.noStopPillAndGetPregnant.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // noOver3yrs plus yesUseHormone goes on to the DIY question, and the other two
                // tested paths end with the no-method message. yesOver3yrs plus noUseHormone never
                // shows this question, so it has no case.
                if (binding.noOver3yrs.isChecked && binding.yesUseHormone.isChecked) {
                    binding.llDIYContraceptive.visibility = View.VISIBLE
                    binding.tvNoMethodFound.visibility = View.INVISIBLE
                    binding.llMethodList.visibility = View.GONE
                }
                if (binding.yesOver3yrs.isChecked && binding.yesUseHormone.isChecked) {
                    binding.tvNoMethodFound.visibility = View.VISIBLE
                    binding.llMethodList.visibility = View.GONE
                    binding.llDIYContraceptive.visibility = View.GONE
                }
                if (binding.noOver3yrs.isChecked && binding.noUseHormone.isChecked) {
                    binding.tvNoMethodFound.visibility = View.VISIBLE
                    binding.llMethodList.visibility = View.GONE
                    binding.llDIYContraceptive.visibility = View.GONE
                }
                binding.rdGrpCompleteBlock.clearCheck()
                binding.rdGrpDIYMethod.clearCheck()
            }
        }
        // Yes Complete Block pregnancy
        binding.yesCompleteBlock.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Leaf listing male and female sterilization. The DIY answer is cleared even
                // though that block is not shown on this path.
                postListViewAdapter = DecisionMakingPostListViewAdapter(choicetoCompleteBlockPregancyTools, isZawGyi)
                binding.rvPostListView.apply {
                    adapter = postListViewAdapter
                    layoutManager = LinearLayoutManager(activity)
                }
                methodClick()
                binding.llMethodList.visibility = View.VISIBLE
                binding.tvNoMethodFound.visibility = View.INVISIBLE
                binding.rdGrpDIYMethod.clearCheck()
            }
        }
        // No Complete Block pregnancy
        binding.noCompleteBlock.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Leaf with copper IUD only; it also hides the stop-pill block.
                postListViewAdapter = DecisionMakingPostListViewAdapter(choicetoNoCompleteBlockPregancyTools, isZawGyi)
                binding.rvPostListView.apply {
                    adapter = postListViewAdapter
                    layoutManager = LinearLayoutManager(activity)
                }
                methodClick()
                binding.llMethodList.visibility = View.VISIBLE
                binding.llChoicetoStopMedicineAndGetPregancy.visibility = View.GONE
                binding.rdGrpDIYMethod.clearCheck()
            }
        }
        // Yes dIY Method
        binding.yesDIYMethod.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Each condition names a full path, and the one that matches sets the list. If
                // none holds, llMethodList keeps its earlier visibility. Example: noOver3yrs,
                // noUseHormone, yesStopPillAndGetPregnant gives diyGetPregnantTools2.
                if (binding.noOver3yrs.isChecked && binding.yesUseHormone.isChecked && binding.yesStopPillAndGetPregnant.isChecked && binding.yesDIYMethod.isChecked) {
                    postListViewAdapter = DecisionMakingPostListViewAdapter(diyGetPregnantTools, isZawGyi)
                    binding.rvPostListView.apply {
                        adapter = postListViewAdapter
                        layoutManager = LinearLayoutManager(activity)
                    }
                    methodClick()
                    binding.llMethodList.visibility = View.VISIBLE
                }
                if (binding.noOver3yrs.isChecked && binding.yesUseHormone.isChecked && binding.noStopPillAndGetPregnant.isChecked && binding.yesDIYMethod.isChecked) {
                    postListViewAdapter = DecisionMakingPostListViewAdapter(diyGetYesPregnantTools, isZawGyi)
                    binding.rvPostListView.apply {
                        adapter = postListViewAdapter
                        layoutManager = LinearLayoutManager(activity)
                    }
                    methodClick()
                    binding.llMethodList.visibility = View.VISIBLE
                }
                if (binding.noOver3yrs.isChecked && binding.noUseHormone.isChecked && binding.yesStopPillAndGetPregnant.isChecked && binding.yesDIYMethod.isChecked) {
                    postListViewAdapter = DecisionMakingPostListViewAdapter(diyGetPregnantTools2, isZawGyi)
                    binding.rvPostListView.apply {
                        adapter = postListViewAdapter
                        layoutManager = LinearLayoutManager(activity)
                    }
                    methodClick()
                    binding.llMethodList.visibility = View.VISIBLE
                }
                // Hidden whether or not a path matched.
                binding.tvNoMethodFound.visibility = View.GONE
            }
        }
        // No DIY Method
        binding.noDIYMethod.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Three of the four paths end with the no-method message. Only noOver3yrs,
                // yesUseHormone, noStopPillAndGetPregnant lists the DMPA injections.
                if (binding.noOver3yrs.isChecked && binding.yesUseHormone.isChecked && binding.yesStopPillAndGetPregnant.isChecked) {
                    binding.tvNoMethodFound.visibility = View.VISIBLE
                    binding.llMethodList.visibility = View.GONE
                }
                if (binding.noOver3yrs.isChecked && binding.noUseHormone.isChecked && binding.yesStopPillAndGetPregnant.isChecked) {
                    binding.tvNoMethodFound.visibility = View.VISIBLE
                    binding.llMethodList.visibility = View.GONE
                }
                if (binding.noOver3yrs.isChecked && binding.yesUseHormone.isChecked && binding.noStopPillAndGetPregnant.isChecked) {
                    postListViewAdapter = DecisionMakingPostListViewAdapter(diyGetNoPregnantTools, isZawGyi)
                    binding.rvPostListView.apply {
                        adapter = postListViewAdapter
                        layoutManager = LinearLayoutManager(activity)
                    }
                    methodClick()
                    binding.llMethodList.visibility = View.VISIBLE
                    binding.tvNoMethodFound.visibility = View.INVISIBLE
                }
                if (binding.noOver3yrs.isChecked && binding.noUseHormone.isChecked && binding.noStopPillAndGetPregnant.isChecked) {
                    binding.llMethodList.visibility = View.GONE
                    binding.tvNoMethodFound.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun methodClick() {
        // The lambda reads languageId and userType when a row is tapped, not when it is
        // registered.
        postListViewAdapter.setOnItemClickListener { slug ->
            val post = postListViewModel.getPostBySlug(slug, languageId, userType)
            // A missing post is turned into an exception so it shares the dialog path with
            // navigation failures, such as an action that does not exist from the current
            // destination.
            try {
                if (post == null) throw NoSuchElementException(slug)
                val bundle = Bundle().apply {
                    // Handed to the destination in the navigation argument bundle under the key
                    // "post".
                    putSerializable("post", post)
                }
                findNavController().navigate(
                    R.id.action_decisionMakingFragment_to_postFragment,
                    bundle
                )
            } catch (exception: Exception) {
                // The dialog is informational only: it has no buttons and closes by being
                // cancelled.
                MaterialAlertDialogBuilder(
                    requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog
                ).setTitle(resources.getString(R.string.sorry))
                    .setMessage(resources.getString(R.string.post_not_found))
                    .setCancelable(true)
                    .create()
                    .show()
            }
        }
    }

    /**
     * Required by DecisionMakingEventListener but empty; row taps are handled through methodClick
     * instead.
     */
    override fun onMethodClick() {
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Stores both strings under the argument keys read in onCreate. JvmStatic lets Java
         * callers call it without going through Companion.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DecisionMakingFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
