/*
 * Drives a password-reset form and sends the new password to ResetPasswordViewModel. onCreate
 * copies the navigation arguments into fields and into the view model. onViewCreated attaches live
 * field validation, a submit handler and a collector of the view model's state. Submitting runs
 * both checks; if they pass, the presence of an email picks the email reset over the phone reset.
 * On Success the screen shows a toast, logs an analytics event and later navigates to login; on
 * Error it shows the message.
 */
package com.jalvovel.milady.feature.authentication.resetpassword

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.jalvovel.milady.R
import com.jalvovel.milady.common.validator.BackPressAwareComponent
import com.jalvovel.milady.databinding.FragmentResetPasswordBinding
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Bundle keys read in onCreate; a missing key leaves the matching field at "" and skips setting
 * that view model property.
 */
private const val ARG_PREFIX = "prefix"
private const val ARG_PHONE_NO = "phone_no"
private const val ARG_OTP_CODE = "otp_code"
private const val ARG_EMAIL = "email"

@AndroidEntryPoint
class ResetPasswordFragment : Hilt_ResetPasswordFragment(), BackPressAwareComponent {
    private var _binding: FragmentResetPasswordBinding? = null
    /**
     * Set only by the state collector: true on Loading, false on Success or Error.
     */
    var loading: Boolean = false

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    private var prefixCode: String = ""
    private var phoneNo: String = ""
    private var otpCode: String = ""
    /**
     * The submit path depends on this: a non-blank email selects resetEmailPassword; otherwise
     * resetPassword is used.
     */
    private var emailAddress: String = ""

    private val viewModel: ResetPasswordViewModel by viewModels()
    var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each value goes to both the fragment field and the view model, so the reset call can
        // build its request without receiving these values again.
        arguments?.let {
            it.getString(ARG_PREFIX)?.let { prefix ->
                prefixCode = prefix
                viewModel.prefix = prefix
            }

            it.getString(ARG_PHONE_NO)?.let { phone ->
                phoneNo = phone
                viewModel.phoneNo = phone
            }

            it.getString(ARG_OTP_CODE)?.let { code ->
                otpCode = code
                viewModel.otpCode = otpCode
            }

            it.getString(ARG_EMAIL)?.let { email ->
                emailAddress = email
                viewModel.email = emailAddress
            }

        }
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentResetPasswordBinding.inflate(inflater, container, false)


        val root: ScrollView = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()

        binding.resetPassword.requestFocus()

        binding.btnResetPassword.setOnClickListener {
            // isValidate short-circuits, so a failing password field keeps the focus and the
            // confirm field is not checked or flagged.
            if (isValidate()) {

                if (emailAddress.isNotBlank()) viewModel.resetEmailPassword(binding.resetPassword.text.toString())
                else viewModel.resetPassword(binding.resetPassword.text.toString())
            }

        }
        //Analytics Event Begin
        val bundle = Bundle()
        bundle.putString("action", "page_view")
        mFirebaseAnalytics?.logEvent("reset_password", bundle)

        observeViewModel()

    }


    private fun setupListeners() {
        // One watcher class serves both fields and tells them apart by view id.
        binding.resetPassword.addTextChangedListener(TextFieldValidation(binding.resetPassword))
        binding.resetPasswordConfirm.addTextChangedListener(TextFieldValidation(binding.resetPasswordConfirm))
    }

    private fun validatePassword(): Boolean {
        // The trim applies only to the emptiness test, and the length test counts raw characters.
        // For example, "  abc " (6 chars) passes, but six spaces fail as empty.
        if (binding.resetPassword.text.toString().trim().isEmpty()) {
            binding.resetPasswordTextInputLayout.error = "Required Field!"
            binding.resetPassword.requestFocus()
            return false
        } else if (binding.resetPassword.text.toString().length < 6) {
            binding.resetPasswordTextInputLayout.error = "password can't be less than 6"
            binding.resetPassword.requestFocus()
            return false
        } else {
            // Turning error display off clears the message and the space reserved for it.
            binding.resetPasswordTextInputLayout.isErrorEnabled = false
        }

        return true
    }

    private fun validateConfirmPassword(): Boolean {
        if (binding.resetPasswordConfirm.text.toString().trim().isEmpty()) {
            binding.resetPasswordConfirmTextInputLayout.error = "Required Field!"
            binding.resetPasswordConfirm.requestFocus()
            return false
        } else if (binding.resetPasswordConfirm.text.toString() != binding.resetPassword.text.toString()) {
            binding.resetPasswordConfirmTextInputLayout.error = "Passwords don't match"
            binding.resetPasswordConfirm.requestFocus()
            return false
        } else {
            binding.resetPasswordConfirmTextInputLayout.isErrorEnabled = false
        }
        return true
    }

    private fun observeViewModel() {
        // The collector is bound to the view lifecycle, so it is cancelled when the view is
        // destroyed and started again in the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
        viewModel.viewState.collect { uiState ->
            when (uiState) {
                ResetPasswordUIState.Loading -> {
                    loading = true
                }
                is ResetPasswordUIState.Success -> {
                    //Analytics  Event
                    val bundle = Bundle()
                    bundle.putString(
                        "action", "password_reset_success"
                    )
                    mFirebaseAnalytics?.logEvent(
                        "reset_password",
                        bundle
                    )
                    loading = false
                    Toast.makeText(
                        requireContext(),
                        R.string.reset_password_success,
                        Toast.LENGTH_SHORT
                    ).show()

                    // Navigation is posted 2000 ms later on the main looper so the success toast
                    // shows before the screen changes. It goes through the activity's nav host, so
                    // the activity must be an AppCompatActivity holding
                    // R.id.nav_host_fragment_activity_initial. A fragment that has left its
                    // activity meanwhile (Back, or a recreated activity) skips it.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        // Stops the deferred navigation from running requireContext-free casts on
                        // a fragment that is no longer attached, since activity would be null.
                        if (!isAdded) return@postDelayed
                        val fragment =
                            (activity as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_initial) as NavHostFragment
                        fragment.navController.navigate(R.id.loginFragment)
                    }, 2000)


                }
                is ResetPasswordUIState.Error -> {
                    loading = false
                    // The message comes straight from the Error state, so its wording is set by
                    // the view model.
                    Toast.makeText(requireContext(), uiState.message, Toast.LENGTH_SHORT).show()

                }
                else -> {}
            }
        }
        }

    }

    /**
     * The && keeps the order: password first, then confirmation.
     */
    private fun isValidate(): Boolean =
        validatePassword() && validateConfirmPassword()




        /**
         * An inner class, so each keystroke can call the enclosing fragment's validate functions
         * and show errors as the user types.
         */
        inner class TextFieldValidation(private val view: View) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            // A view whose id matches neither field does nothing.
            when (view.id) {

                R.id.resetPassword -> {
                    validatePassword()
                }
                R.id.resetPasswordConfirm -> {
                    validateConfirmPassword()
                }


            }
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    /**
     * Handles back press events
     *
     * pops the back stack up to and including the login screen
     */
    override fun onBackPressed() : Boolean{
        findNavController().
        popBackStack(R.id.loginFragment, true)
        // Reports the back press as handled even when loginFragment is not on the back stack and
        // nothing was popped.
        return true
    }
}
