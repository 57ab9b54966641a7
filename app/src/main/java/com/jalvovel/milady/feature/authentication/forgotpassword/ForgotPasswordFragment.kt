/*
 * Lets the user ask for a password reset code by phone number or by email. Two choice buttons
 * reveal the matching input and the action row, and record the channel in authType. Submit logs an
 * analytics event, validates the chosen field and calls the view model. observeViewModel then
 * follows requestOTPState to show progress, toast the outcome and pass the returned prefix and
 * entered value to the host's AuthEventListener. The binding is only valid between onCreateView
 * and onDestroyView, and the click listeners and the observer are tied to that view.
 */
package com.jalvovel.milady.feature.authentication.forgotpassword

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.jalvovel.milady.R
import com.jalvovel.milady.common.validator.FieldValidators
import com.jalvovel.milady.data.network.request.ForgotPasswordEmailRequest
import com.jalvovel.milady.data.network.request.ForgotPasswordRequest
import com.jalvovel.milady.databinding.FragmentForgotPasswordBinding
import com.jalvovel.milady.domain.feature.auth.model.ForgotPasswordOTPResponse
import com.jalvovel.milady.feature.authentication.AuthEventListener
import com.jalvovel.milady.helper.Result
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Bundle keys that onCreate reads into param1 and param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

@AndroidEntryPoint
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment() {
    private val forgotPasswordViewModel: ForgotPasswordViewModel by viewModels()

    private var _binding: FragmentForgotPasswordBinding? = null

    /**
     * Non-null accessor for _binding; it throws if read before onCreateView or after
     * onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!

    private var param1: String? = null

    private var param2: String? = null

    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Precondition: the host must implement AuthEventListener, since this lateinit property is
     * assigned in onAttach only in that case and is read on a successful result.
     */
    private lateinit var authEventListener: AuthEventListener

    /**
     * Channel read by requestForgotPassword and by the success branch; it stays "mobileNo" until
     * the email button is tapped.
     */
    private var authType = "mobileNo"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AuthEventListener) {
            authEventListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Switch to phone entry: hide both choice buttons and the email field, then show the phone
        // field and the submit/cancel row.
        binding.btnForgotPasswordMobileNo.setOnClickListener {
            binding.btnForgotPasswordMobileNo.visibility = View.GONE
            binding.btnForgotPasswordEmail.visibility = View.GONE
            binding.forgotPasswordEmailLayout.visibility = View.GONE
            binding.forgotPasswordPhoneNoLayout.visibility = View.VISIBLE
            binding.forgotPasswordEmail.clearComposingText()
            authType = "mobileNo"
            binding.forgotActionRelativeLayout.visibility = View.VISIBLE
        }

        // Mirror of the phone handler: hide the phone field, show the email field and set authType
        // to "email".
        binding.btnForgotPasswordEmail.setOnClickListener {
            binding.btnForgotPasswordMobileNo.visibility = View.GONE
            binding.btnForgotPasswordEmail.visibility = View.GONE
            binding.forgotPasswordPhoneNoLayout.visibility = View.GONE
            binding.forgotPasswordEmailLayout.visibility = View.VISIBLE
            binding.forgotPasswordPhoneNo.clearComposingText()
            authType = "email"
            binding.forgotActionRelativeLayout.visibility = View.VISIBLE
        }

        // The analytics event name follows which field has non-blank text, checking email first,
        // and is logged before validation; the request itself goes by authType. If both fields are
        // blank, nothing is logged or sent and no error appears.
        binding.btnSubmitForgotPassword.setOnClickListener {
            if (binding.forgotPasswordEmail.text != null && binding.forgotPasswordEmail.text!!.isNotBlank()) {
                val bundle = Bundle()
                bundle.putString("action", "submitForgotPassword")
                mFirebaseAnalytics?.logEvent("forgot_password_by_email", bundle)
                requestForgotPassword(authType)
            } else if (binding.forgotPasswordPhoneNo.text != null &&
                binding.forgotPasswordPhoneNo.text!!.isNotBlank()
            ) {
                val bundle = Bundle()
                bundle.putString("action", "submitForgotPassword")
                mFirebaseAnalytics?.logEvent("forgot_password_mobile_no", bundle)
                requestForgotPassword(authType)
            }
        }
        binding.btnCancelForgotPassword.setOnClickListener {
            // Navigates by destination id rather than popping, so the login screen is opened
            // through the nav graph.
            findNavController().navigate(R.id.loginFragment)
        }

        observeViewModel()
    }

    /**
     * Builds the request for the current channel only after its form validates, then runs the
     * suspend call in lifecycleScope, which cancels it if the fragment is destroyed.
     */
    private fun requestForgotPassword(type: String) {
        if (type == "mobileNo") {
            if (validateMobileNoForm()) {
                val forgotModel = ForgotPasswordRequest(
                    phoneno = binding.forgotPasswordPhoneNo.text.toString(), deviceId = "",
                    deviceType = "",
                )
                lifecycleScope.launch {
                    forgotPasswordViewModel.forgotPasswordOTP(forgotModel)
                }
            }
        } else {
            if (validateEmailForm()) {
                val forgotModel =
                    ForgotPasswordEmailRequest(
                        email = binding.forgotPasswordEmail.text.toString(),
                        deviceId = "",
                        deviceType = "",
                    )
                lifecycleScope.launch {
                    forgotPasswordViewModel.forgotPasswordEmailOTP(forgotModel)
                }
            }
        }
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner so the observer goes away with the view; a recreated view
        // registers again and LiveData replays the latest result to it.
        forgotPasswordViewModel.requestOTPState.observe(viewLifecycleOwner) {
                result: Result<ForgotPasswordOTPResponse> ->
            if (result == Result.Loading) {
                binding.forgotProgress.visibility = View.VISIBLE
            }

            if (result is Result.Success) {
                Timber.e(result.data.toString())

                binding.forgotProgress.visibility = View.GONE

                // The OTP screen is opened only once per request
                if (!forgotPasswordViewModel.isRequestedOTP) {
                    // The phone or email text is read from the field when the result arrives, not
                    // captured at submit time.
                    if (authType == "mobileNo") {
                        Toast.makeText(
                            context,
                            resources.getString(R.string.sms_send_to_your_phone),
                            Toast.LENGTH_SHORT,
                        ).show()

                        authEventListener.onForgotPasswordRequested(
                            (result.data as ForgotPasswordOTPResponse).prefix,
                            binding.forgotPasswordPhoneNo.text.toString(),
                        )
                    } else {
                        Toast.makeText(
                            context,
                            resources.getString(R.string.verification_code_send_to_your_email),
                            Toast.LENGTH_SHORT,
                        ).show()

                        authEventListener.onForgotPasswordEmailRequested(
                            (result.data as ForgotPasswordOTPResponse).prefix,
                            binding.forgotPasswordEmail.text.toString(),
                        )
                    }

                    // Set after the hand-off, so a replayed Success does not open the OTP step
                    // again. For example, a user picks email, the call succeeds, the listener gets
                    // (prefix, email) and the flag turns true; coming back to this view replays
                    // that Success, but it is skipped. An Error clears the flag so the next
                    // request can proceed.
                    forgotPasswordViewModel.isRequestedOTP = true
                }
            } else if (result is Result.Error) {
                forgotPasswordViewModel.isRequestedOTP = false
                // The error's exception value is shown directly as the toast text.
                Toast.makeText(context, result.exception, Toast.LENGTH_SHORT).show()
                binding.forgotProgress.visibility = View.GONE
            }
        }
    }

    /**
     * Both checks share one message. The first rejects text that is empty after trimming; the
     * second passes the untrimmed text to FieldValidators, so surrounding spaces reach the format
     * check.
     */
    private fun validateMobileNoForm(): Boolean {
        if (TextUtils.isEmpty(binding.forgotPasswordPhoneNo.text.toString().trim())) {
            binding.forgotPasswordPhoneNoLayout.error =
                getString(R.string.please_enter_myanmar_phone_number)
            return false
        }

        if (!FieldValidators.isValidMyanmarMobileNo(binding.forgotPasswordPhoneNo.text.toString())) {
            binding.forgotPasswordPhoneNoLayout.error =
                getString(R.string.please_enter_myanmar_phone_number)
            return false
        }

        return true
    }

    /**
     * Same two-step check as the phone form, using the email field, its layout and
     * FieldValidators.isValidEmail.
     */
    private fun validateEmailForm(): Boolean {
        if (TextUtils.isEmpty(binding.forgotPasswordEmail.text.toString().trim())) {
            binding.forgotPasswordEmailLayout.error =
                getString(R.string.enter_email_valid_address)
            return false
        }

        if (!FieldValidators.isValidEmail(binding.forgotPasswordEmail.text.toString())) {
            binding.forgotPasswordEmailLayout.error =
                getString(R.string.enter_email_valid_address)
            return false
        }

        return true
    }

    /**
     * Clears the binding so the destroyed view hierarchy is not kept alive while the fragment
     * instance remains, for example on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Creates the fragment without arguments, so onCreate leaves param1 and param2 null.
         */
        fun newInstance(): ForgotPasswordFragment {
            return ForgotPasswordFragment()
        }
    }
}
