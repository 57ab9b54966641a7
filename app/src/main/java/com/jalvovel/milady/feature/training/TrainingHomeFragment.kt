/*
 * Shows the training home screen and sends the user to the lecture, the pretest or back to home.
 * The view is inflated through view binding in onCreateView, and click listeners set up in
 * onViewCreated call the TrainingEventListener methods. Those methods navigate with the fragment's
 * NavController. A TrainingViewModel is obtained at activity scope. The factory stores two strings
 * in the arguments, and onCreate reads them back.
 */
package com.jalvovel.milady.feature.training

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.jalvovel.milady.R
import com.jalvovel.milady.databinding.FragmentTrainingHomeBinding
import com.jalvovel.milady.feature.training.ViewModel.TrainingViewModel

import dagger.hilt.android.AndroidEntryPoint

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [TrainingHomeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@AndroidEntryPoint
class TrainingHomeFragment : Hilt_TrainingHomeFragment(), TrainingEventListener {
    private var param1: String? = null
    private var param2: String? = null

    private var _binding: FragmentTrainingHomeBinding? = null
    /**
     * Non-null accessor for _binding; it throws NullPointerException if read before onCreateView
     * assigns it.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so fragments of that activity that request TrainingViewModel
     * the same way share one instance.
     */
    private val trainingViewModel by activityViewModels<TrainingViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an arguments bundle both params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentTrainingHomeBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.startTraining.visibility = View.VISIBLE

        binding.startTraining.setOnClickListener {
            goLecture()
        }

        ///terms functions
        binding.tvTrainingDisclaimerText.movementMethod = LinkMovementMethod.getInstance()
        binding.goBacktoHome.setOnClickListener {
            // Navigates to a destination id directly rather than through a navigation action.
            findNavController().navigate(R.id.homeFragment)
        }
    }

    override fun goLecture() {
        findNavController().navigate(R.id.lectureFragment)
    }

    override fun isPretestTaken() {
    }

    override fun goPretest() {
        findNavController().navigate(R.id.action_trainingHomeFragment_to_pretestFragment)
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment TrainingHomeFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TrainingHomeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
