/*
 * Presents a twelve-question yes/no checklist and decides, on submit, whether to show a "can
 * give", "do not give" or "screen first" dialog. onViewCreated wires each Yes/No pair so that
 * checking one sets that question's flag in the shared check fields and unchecks its partner; for
 * questions two to twelve, a Yes also opens a screening dialog at once. Submit needs all twelve
 * flags true, and reset then clears the flags and radio groups so the form starts blank again.
 * showMessage builds the dialog from a result key. The binding is usable only between onCreateView
 * and onDestroyView.
 */
package com.jalvovel.milady.feature.library.tools

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.jalvovel.milady.R
import com.jalvovel.milady.databinding.FragmentReinjectionCheckListBinding
import dagger.hilt.android.AndroidEntryPoint

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Hilt generates the base class, so the fragment must stay annotated for that superclass to exist.
 */
@AndroidEntryPoint
class ReinjectionCheckListFragment : Hilt_ReinjectionCheckListFragment() {
    private var param1: String? = null
    private var param2: String? = null

    private var _binding: FragmentReinjectionCheckListBinding? = null
    /**
     * The non-null assertion throws if read before onCreateView or after onDestroyView, so any
     * code that touches binding must run only while the view exists.
     */
    private val binding get() = _binding!!

    // Boolean to check if any of the Question checklist is not satisfied
    // If any one of these boolean becomes false, then don't give contraceptive injection
    var check1 = false
    var check2 = false
    var check3 = false
    var check4 = false
    var check5 = false
    var check6 = false
    var check7 = false
    var check8 = false
    var check9 = false
    var check10 = false
    var check11 = false
    var check12 = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment is built without newInstance, which leaves both
        // params null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentReinjectionCheckListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy while
        // it sits on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // First Question
        binding.rbOneYes.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                check1 = true
                // Unchecking the partner keeps one answer per question; the partner's listener
                // then receives isChecked false and does nothing.
                binding.rbOneNo.isChecked = false
            }
        }
        binding.rbOneNo.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                check2 = false
                // A No on the first question ends the checklist straight away: it shows the
                // do-not-give dialog and wipes every answer.
                showMessage("no")
                reset()
            }
        }

        // Second Question
        binding.rbTwoYes.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                check2 = false
                // "check" shows the screen-before-next-injection dialog right away. The flag stays
                // false, so submit ends in do-not-give unless No is picked later.
                showMessage("check")
                binding.rbTwoNo.isChecked = false
            }
        }
        binding.rbTwoNo.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                // Choosing No after Yes sets the flag back to true, so an answer can be changed
                // before submit.
                check2 = true
                binding.rbTwoYes.isChecked = false
            }
        }

        // Third Question
        binding.rbThreeYes.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                check3 = false
                showMessage("check")
                binding.rbThreeNo.isChecked = false
            }
        }
        binding.rbThreeNo.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                check3 = true
                binding.rbThreeYes.isChecked = false
            }
        }

        // Fourth Question
        binding.rbFourYes.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                check4 = false
                showMessage("check")
                binding.rbFourNo.isChecked = false
            }
        }
        binding.rbFourNo.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                check4 = true
                binding.rbFourYes.isChecked = false
            }
        }

        // Fifth Question
        binding.rbFiveYes.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                check5 = false
                showMessage("check")
                binding.rbFiveNo.isChecked = false
            }
        }
        binding.rbFiveNo.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                check5 = true
                binding.rbFiveYes.isChecked = false
            }
        }

        // Sixth Question
        binding.rbSixYes.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                check6 = false
                showMessage("check")
                binding.rbSixNo.isChecked = false
            }
        }
        binding.rbSixNo.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                check6 = true
                binding.rbSixYes.isChecked = false
            }
        }

        // Seventh Question
        binding.rbSevenYes.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                check7 = false
                showMessage("check")
                binding.rbSevenNo.isChecked = false
            }
        }
        binding.rbSevenNo.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                check7 = true
                binding.rbSevenYes.isChecked = false
            }
        }

        // Eighth Question
        binding.rbEightYes.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                check8 = false
                showMessage("check")
                binding.rbEightNo.isChecked = false
            }
        }
        binding.rbEightNo.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                check8 = true
                binding.rbEightYes.isChecked = false
            }
        }

        // Ninth Question
        binding.rbNineYes.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                check9 = false
                showMessage("check")
                binding.rbNineNo.isChecked = false
            }
        }
        binding.rbNineNo.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                check9 = true
                binding.rbNineYes.isChecked = false
            }
        }

        // Tenth Question
        binding.rbTenYes.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                check10 = false
                showMessage("check")
                binding.rbTenNo.isChecked = false
            }
        }
        binding.rbTenNo.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                check10 = true
                binding.rbTenYes.isChecked = false
            }
        }

        // Eleventh Question
        binding.rbElevenYes.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                check11 = false
                showMessage("check")
                binding.rbElevenNo.isChecked = false
            }
        }
        binding.rbElevenNo.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                check11 = true
                binding.rbElevenYes.isChecked = false
            }
        }

        // Twelfth Question
        binding.rbTwelveYes.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                check12 = false
                showMessage("check")
                binding.rbTwelveNo.isChecked = false
            }
        }
        binding.rbTwelveNo.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                check12 = true
                binding.rbTwelveYes.isChecked = false
            }
        }


        binding.btnSubmit.setOnClickListener {
            // An unanswered question keeps the false value left by reset. For example, eleven
            // qualifying answers plus one blank question gives "no".
            if (check1 && check2 && check3 && check4 && check5 && check6 && check7 && check8 && check9 && check10 && check11 && check12) {
                showMessage("give")
            } else
                showMessage("no")
            // Reset runs on both outcomes, so each submit starts the next check from an empty
            // form.
            reset()
        }
    }

    /**
     * Called after submit and after a No on question one. clearCheck fires the listeners with
     * isChecked false, and every listener ignores that, so clearing neither opens dialogs nor sets
     * flags.
     */
    private fun reset() {
        check1 = false
        check2 = false
        check3 = false
        check4 = false
        check5 = false
        check6 = false
        check7 = false
        check8 = false
        check9 = false
        check10 = false
        check11 = false
        check12 = false

        // Flags are cleared before the groups, so the UI and the fields agree once reset returns.
        binding.rgOne.clearCheck()
        binding.rgTwo.clearCheck()
        binding.rgThree.clearCheck()
        binding.rgFour.clearCheck()
        binding.rgFive.clearCheck()
        binding.rgSix.clearCheck()
        binding.rgSeven.clearCheck()
        binding.rgEight.clearCheck()
        binding.rgNine.clearCheck()
        binding.rgTen.clearCheck()
        binding.rgEleven.clearCheck()
        binding.rgTwelve.clearCheck()
    }

    /**
     * Builds a new dialog on each call, so answering Yes on several questions stacks one dialog
     * per answer.
     */
    private fun showMessage(result: String) {

        // requireContext throws if the fragment is not attached. Callers run from view listeners,
        // which fire only while it is attached.
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_box_reinjection)
        dialog.setTitle("")

        // Do-not-give is the default, so "no" and any key other than "give" or "check" show it.
        var message = getString(R.string.do_not_give_dmpa_injection)
        if (result == "give")
            message = getString(R.string.can_give_dmap_injection)
        else if (result == "check")
            message = getString(R.string.screen_women_before_next_injection)
        val dialogMessage = dialog.findViewById<TextView>(R.id.dialogReinjectionMessage)
        dialogMessage.text = message

        // The cast throws if the layout lacks this id or the view is not a Button.
        val dialogOK = dialog.findViewById(R.id.dialogButtonOK) as Button
        dialogOK.setOnClickListener {
            dialog.dismiss()
        }
        // Set after setContentView so the window spans the full width and wraps its height around
        // the message.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    companion object {

        /**
         * Stores both strings in the arguments bundle, which onCreate reads back. Putting them in
         * arguments lets them survive the fragment being recreated by the system.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ReinjectionCheckListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
