/*
 * Shows the onboarding walkthrough: three image-and-title slides in a ViewPager2 with a page
 * indicator, plus login and register buttons. Either button first records through
 * OnBoardingViewModel that the walkthrough was watched, then navigates to the login or the
 * country-selection destination. The view binding exists only between onCreateView and
 * onDestroyView. The slide adapter must be built by setOnBoardingItems before onViewCreated
 * attaches it. newInstance stores two strings in the arguments bundle, and onCreate reads them
 * back.
 */
package com.jalvovel.milady.feature.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.jalvovel.milady.R
import com.jalvovel.milady.databinding.FragmentOnBoardingBinding
import com.jalvovel.milady.entry.initial.OnboardingItem
import com.jalvovel.milady.entry.initial.SliderAdapter
import dagger.hilt.android.AndroidEntryPoint

// the fragment initialization parameters
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"


/**
 * A simple [Fragment] subclass.
 * Use the [OnBoardingFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@AndroidEntryPoint
class OnBoardingFragment : Hilt_OnBoardingFragment() {

    /**
     * Holds the inflated layout; null before onCreateView and after onDestroyView.
     */
    private var _binding: FragmentOnBoardingBinding? = null
    /**
     * Throws NullPointerException if used outside the view lifecycle, so it is only touched from
     * onViewCreated onward.
     */
    private val binding get() = _binding!!
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Reading this before setOnBoardingItems runs throws UninitializedPropertyAccessException.
     */
    private lateinit var sliderAdapter: SliderAdapter
    /**
     * Created lazily on first access and scoped to this fragment.
     */
    private val onBoardingViewModel: OnBoardingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is created without newInstance, leaving both params
        // null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnBoardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here releases the old view
        // hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the next line, which reads the lateinit adapter.
        setOnBoardingItems()
        view.findViewById<ViewPager2>(R.id.slider).adapter = sliderAdapter
        binding.pagerIndicator.setViewPager2(binding.slider)

        binding.btnLogin.setOnClickListener {
            // The flag is saved before navigating, and both buttons do this, so either path marks
            // the walkthrough as seen.
            onBoardingViewModel.saveWatchedWalkThrough(true)
            findNavController().navigate(R.id.loginFragment)
        }

        binding.btnRegister.setOnClickListener {
            onBoardingViewModel.saveWatchedWalkThrough(true)
            findNavController().navigate(R.id.registerCountrySelectionFragment)
        }
    }

    private fun setOnBoardingItems() {
        // Slides appear in list order; each pairs a drawable resource id with a string resource id
        // for its title.
        sliderAdapter = SliderAdapter(
            listOf(
                OnboardingItem(
                    R.drawable.fp_family_new,
                    R.string.first_slide_title
                ),
                OnboardingItem(
                    R.drawable.contraceptive_methods,
                    R.string.second_slide_title
                ),
                OnboardingItem(
                    R.drawable.couple_counselling,
                    R.string.third_slide_title
                )
            )
        )
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment OnBoardingFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OnBoardingFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
