/*
 * Collects a one-time code for either a phone number or an email address, has OTPViewModel verify
 * it, and on success hands the prefix, contact and entered code to the host's AuthEventListener to
 * open a reset-password screen. Arguments are read in onCreate. onViewCreated then picks the
 * channel from whether an email was supplied and wires the OTP input to the matching verify call.
 * observeModel renders the view model's viewState as a loading indicator, toasts and that
 * navigation. Back presses return to the login screen.
 */
package com.jalvovel.milady.feature.authentication.otp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.jalvovel.milady.R
import com.jalvovel.milady.common.validator.BackPressAwareComponent
import com.jalvovel.milady.databinding.FragmentOtpBinding
import com.jalvovel.milady.feature.authentication.AuthEventListener
import com.jalvovel.milady.helper.Result
import com.jalvovel.milady.domain.feature.auth.model.VerifyOTPResponse
import dagger.hilt.android.AndroidEntryPoint
import `in`.aabhasjindal.otptextview.OTPListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Argument keys written by newInstance and read back in onCreate; both sides must use the same
 * constants.
 */
private const val ARG_PREFIX = "prefix"

private const val ARG_PHONE_NO = "phone_no"

private const val ARG_EMAIL = "email"

@AndroidEntryPoint
class OtpFragment : Hilt_OtpFragment(), BackPressAwareComponent {
    private var _binding: FragmentOtpBinding? = null
    /**
     * Assigned only when the host context implements AuthEventListener; otherwise reading it on a
     * successful verification throws UninitializedPropertyAccessException.
     */
    private lateinit var authEventListener: AuthEventListener
    /**
     * Non-null view access; throws if read while _binding is null, such as before onCreateView.
     */
    private val binding get() = _binding!!
    private var prefixCode = ""
    private var phoneNo = ""
    private var emailAddress = ""
    private var otpCode = ""
    private val viewModel: OTPViewModel by viewModels()
    /**
     * Selects both the verify call and the reset destination; it stays "mobile_no" unless
     * onViewCreated finds a non-blank email.
     */
    private var authType = "mobile_no"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing arguments become empty strings, so later blank checks never see null.
            prefixCode = it.getString(ARG_PREFIX).orEmpty()
            phoneNo = it.getString(ARG_PHONE_NO).orEmpty()
            emailAddress = it.getString(ARG_EMAIL).orEmpty()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AuthEventListener) {
            authEventListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("NestedBlockDepth")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (emailAddress.isNotBlank()) {
            authType = "email"
        }

        with(binding) {
            tvOtpPrefix.text = prefixCode

            btnCancel.setOnClickListener {
                // Routes through the activity's back handling instead of navigating directly.
                requireActivity().onBackPressed()
            }

            // Only shows a toast; it does not call the view model.
            btnRequestOTP.setOnClickListener {
                Toast.makeText(
                    context, resources.getString(R.string.requesting_new_otp_code),
                    Toast.LENGTH_SHORT,
                ).show()
            }

            otpView.let {
                it.setOtpListener(
                    object : OTPListener {
                        // Fires once the OTP view reports a full code, and each completion starts
                        // a new verification.
                        override fun onOTPComplete(otp: String) {
                            // Kept so the success branch can forward the entered code to the reset
                            // screen; a new code may lead to the reset screen again.
                            otpCode = otp
                            viewModel.hasReachedResetView = false
                            if (authType == "email") {
                                viewModel.verifyEmailOTP(prefixCode, otp, emailAddress, "", "")
                            } else {
                                viewModel.verifyOTP(prefixCode, otp, phoneNo, "", "")
                            }
                        }

                        override fun onInteractionListener() {
                        }
                    },
                )
                // Focuses the code field so typing can start at once.
                it.requestFocus()
            }
        }

        observeModel()
    }

    private fun observeModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, so the current
            // viewState is delivered again. collectLatest drops unfinished handling of an older
            // value when a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collectLatest { result ->
                    when (result) {
                        is Result.Loading -> {
                            binding.otpLoading.visibility = View.VISIBLE
                        }

                        is Result.Success -> {
                            binding.otpLoading.visibility = View.GONE
                            // The flag lives in the ViewModel, so it outlives view recreation; the
                            // success toast and the navigation run once per verified code, not
                            // again when a recreated view collects the same Success.
                            if (!viewModel.hasReachedResetView) {
                                Toast.makeText(
                                    requireContext(),
                                    (result.data as VerifyOTPResponse).message,
                                    Toast.LENGTH_SHORT,
                                ).show()
                                viewModel.hasReachedResetView = true

                                // Uses the same authType that chose the verify call, so the
                                // destination matches the channel that was verified.
                                if (authType == "email") {
                                    authEventListener.goToResetPasswordEmail(
                                        prefixCode,
                                        emailAddress,
                                        otpCode,
                                    )
                                } else {
                                    authEventListener.goToResetPassword(
                                        prefixCode,
                                        phoneNo,
                                        otpCode,
                                    )
                                }
                            }
                        }

                        is Result.Error -> {
                            // Clearing the flag lets the next successful code navigate again after
                            // a failure.
                            viewModel.hasReachedResetView = false
                            Toast.makeText(requireContext(), result.exception, Toast.LENGTH_SHORT).show()
                            binding.otpLoading.visibility = View.GONE
                        }

                        else -> {
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // The inclusive flag also pops loginFragment itself, not just the screens above it.
        findNavController().popBackStack(R.id.loginFragment, true)
        // Always reports the press as handled, whatever the pop returned.
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(prefix: String, phoneno: String, email: String, countryCode: String) =
            OtpFragment().apply {
                // Packs the three strings that onCreate reads back.
                arguments = Bundle().apply {
                    putString(ARG_PREFIX, prefix)
                    putString(ARG_PHONE_NO, phoneno)
                    putString(ARG_EMAIL, email)
                }
            }
    }
}
