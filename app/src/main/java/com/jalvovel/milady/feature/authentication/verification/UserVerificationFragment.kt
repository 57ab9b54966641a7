/*
 * Runs a sign-up verification screen that asks for a Myanmar mobile number or an email address,
 * requests a one-time code for it through UserVerificationViewModel, and checks the code typed
 * into an OTP view. Arguments fill countryCode, phoneno and emailAddress in onCreate.
 * onViewCreated then picks the phone or email input by country, attaches the OTP listener, wires
 * the buttons and starts collecting viewState. The view model's currentScreen decides which
 * section is visible. VERIFICATION_SUCCESS forwards the country code, email and phone number to
 * registerFragment.
 */
package com.jalvovel.milady.feature.authentication.verification

import android.os.Bundle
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
import com.jalvovel.milady.databinding.FragmentUserVerificationBinding
import com.jalvovel.milady.utils.Tools
import dagger.hilt.android.AndroidEntryPoint
import `in`.aabhasjindal.otptextview.OTPListener
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Argument keys written by newInstance and read in onCreate. setUpAction and the success
 * navigation repeat "country_code", "email" and "phone_no" as literals, so renaming a key means
 * changing those too.
 */
private const val ARG_PHONE_NO = "phone_no"
private const val ARG_EMAIL = "email"

private const val ARG_COUNTRY_CODE = "country_code"

@AndroidEntryPoint
class UserVerificationFragment: Hilt_UserVerificationFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so its state outlives view recreation
     * but not the fragment.
     */
    private val viewModel: UserVerificationViewModel by viewModels()

    /**
     * Only the exact value "MM" selects the phone path; null or any other code selects the email
     * path.
     */
    var countryCode:String?=null
    /**
     * Whether this is blank decides which verify call onOTPComplete makes, so it must hold the
     * number before the code is completed.
     */
    var phoneno:String?=""
    var emailAddress:String?=""
    /**
     * Holds the last complete code reported by the OTP view.
     */
    private var otpCodeEntered:String = ""

    private var _binding: FragmentUserVerificationBinding? = null
    /**
     * The !! throws if the binding is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * A key missing from the arguments keeps the "" default of phoneno and emailAddress.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments at all, countryCode stays null (email path) and both contact fields
        // stay "".
        arguments?.let { args ->
            countryCode = args.getString(ARG_COUNTRY_CODE)
            phoneno = args.getString(ARG_PHONE_NO, "")
            emailAddress = args.getString(ARG_EMAIL, "")
        }
    }

    /**
     * Inflates with attachToParent false because the fragment manager adds the returned root to
     * the container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentUserVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Locale("", code).displayCountry turns a region code into a name in the default locale,
        // for example "MM" to "Myanmar" in English. A null code gives "" through orEmpty, and the
        // name is only logged.
        val countryName:String = countryCode?.let { countryCode ->
            Locale("", countryCode).displayCountry
        }.orEmpty()

        Timber.tag("Country Name").d(countryName)

        // Myanmar numbers verify by SMS, every other country by e-mail
        if(countryCode == "MM") {
            // Phone path: hides the email input, shows the phone input, focuses it and opens the
            // keyboard.
            binding.tfEmailLayout.visibility = View.GONE
            binding.txtRegisterEmail.clearComposingText()
            binding.txtRegisterEmail.visibility = View.GONE
            binding.tfPhoneLayout.visibility = View.VISIBLE
            binding.txtRegisterPhoneNo.visibility = View.VISIBLE
            binding.txtRegisterPhoneNo.requestFocus()
            binding.txtRegisterPhoneNo.showSoftInputOnFocus = true
            context?.let { context ->
                val tools = Tools()
                tools.showSoftKeyboard(binding.txtRegisterPhoneNo,context)
            }
            binding.verifyInstructionTextView.setText(getString(R.string.enter_your_phone_no_to_verify))


        } else {
            binding.tfPhoneLayout.visibility = View.GONE
            binding.txtRegisterPhoneNo.clearComposingText()
            binding.txtRegisterPhoneNo.visibility = View.GONE
            binding.tfEmailLayout.visibility = View.VISIBLE
            // Overwrites the emailAddress argument with the email field's current text when the
            // view is built.
            emailAddress = binding.txtRegisterEmail.text.toString()
            binding.txtRegisterEmail.requestFocus()
            binding.txtRegisterEmail.showSoftInputOnFocus = true
            context?.let { context ->
                val tools = Tools()
                tools.showSoftKeyboard(binding.txtRegisterEmail,context)
            }
            binding.verifyInstructionTextView.setText(getString(R.string.enter_your_email_address_to_verify))
        }


        binding.registerOTPView.let {
            // onOTPComplete receives the full entered code. A null or blank phoneno routes it to
            // email verification with emailAddress, and anything else routes it to phone
            // verification with phoneno. Either way it sends the prefix text that VALIDATE_OTP
            // states put into tvPrefix. For example, a user who sent a code to a valid Myanmar
            // number has a non-blank phoneno, so verifyOTP is called.
            it.otpListener = object: OTPListener {
                override fun onInteractionListener() {

                }

                override fun onOTPComplete(otp: String) {
                    otpCodeEntered =otp
                    if(phoneno.isNullOrBlank()) {
                        viewModel.verifyEmailOTP(
                            binding.tvPrefix.text.toString(),
                            otp, emailAddress.toString(),
                            "",
                            ""
                        )
                    } else {
                        viewModel.verifyOTP(
                            binding.tvPrefix.text.toString(),
                            otp, phoneno.toString(),
                            "",
                            ""
                        )
                    }
                }

            }

            it.requestFocus()

        }
        // Runs after the binding and listener exist, because both calls read binding.
        setUpAction(view)
        observeViewModel()
    }

    companion object {

        /**
         * Builds the fragment with the argument bundle that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(countryCode:String, phoneNo:String, email:String) =
            UserVerificationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_COUNTRY_CODE, countryCode)
                    putString(ARG_PHONE_NO,phoneNo)
                    putString(ARG_EMAIL, email)
                }
            }
    }


    private fun setUpAction(view: View) {
        // Both back buttons return to registerCountrySelectionFragment and pass the current
        // country code under "country_code".
        binding.btnGoBackLogin.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("country_code",countryCode)
            findNavController().navigate(R.id.registerCountrySelectionFragment,bundle)

        }

        binding.btnGoBackVerificationEntry.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("country_code",countryCode)
            findNavController().navigate(R.id.registerCountrySelectionFragment,bundle)
        }

        binding.btnSendOTPCode.setOnClickListener {
            // The phone branch needs both a non-empty phone field and country "MM". An empty phone
            // field on the Myanmar path therefore runs the email validation instead.
            if (binding.txtRegisterPhoneNo.length() > 0 && countryCode == "MM") {
                validatePhoneNo {
                    // phoneno changes only after validation passes, just before the request, so
                    // the later onOTPComplete takes the phone branch.
                    phoneno = binding.txtRegisterPhoneNo.text.toString()
                    sendSMS(view)
                }
            } else {
                validateEmail {
                    emailAddress = binding.txtRegisterEmail.text.toString()
                    sendEmail(view)
                }
            }
        }
    }

    /**
     * Runs sendOTP only when FieldValidators accepts the field text. Otherwise it puts the error
     * message on the phone layout and returns without calling it.
     */
    private fun validatePhoneNo(sendOTP: () -> Unit) {
        val phoneNo = binding.txtRegisterPhoneNo.text.toString()
        if (!FieldValidators.isValidMyanmarMobileNo(phoneNo)) {
            binding.tfPhoneLayout.error =
                resources.getString(R.string.please_enter_myanmar_phone_number)
            return
        }
        sendOTP() // ✅ only runs if valid
    }
    /**
     * Same gate as validatePhoneNo, using the email validator and the email layout.
     */
    private fun validateEmail(sendOTP: () -> Unit) {
        val emailAddress = binding.txtRegisterEmail.text.toString()
        if (!FieldValidators.isValidEmail(emailAddress)) {
            binding.tfEmailLayout.error =
                resources.getString(R.string.enter_email_valid_address)
            return
        }
        sendOTP() // ✅ only runs if valid
    }


    /**
     * Non-null field text is sent to requestOTP. Null text instead sets an error on the field. The
     * given view is returned unchanged either way.
     */
    fun sendSMS(view: View?): View? {
        binding.txtRegisterPhoneNo.text?.let {
            viewModel.requestOTP(it.toString())
            return view
        }
        binding.txtRegisterPhoneNo.error = resources.getString(R.string.enter_phone_no)
        return view
    }

    /**
     * Same as sendSMS for the email field, using requestEmailOTP.
     */
    fun sendEmail(view: View?): View? {
        binding.txtRegisterEmail.text?.let {
            viewModel.requestEmailOTP(it.toString())
            return view
        }
        binding.txtRegisterEmail.error = resources.getString(R.string.enter_email_valid_address)
        return view
    }



    private fun observeViewModel() {
        // Each emitted state updates the loading bar and shows one of the request or verify
        // sections. An unlisted screen value leaves the sections as they were. Collection ends
        // with the view, so a recreated view does not add a second collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.collect { state ->
                binding.loadingBar.visibility = if (state.loading) View.VISIBLE else View.GONE

                // Needs both the error flag and a message other than "", so an error with an empty
                // message shows no toast.
                if (state.error && state.errorMessage != "") {
                    Toast.makeText(context, state.errorMessage.toString(), Toast.LENGTH_SHORT).show()
                }

                when (state.currentScreen) {
                    // Request states show the input section and hide both the sent message and the
                    // code entry, then refocus the matching input and keyboard.
                    UserVerificationScreen.OTP_REQUEST -> {
                        binding.requestVerificationRelativeLayout.visibility = View.VISIBLE
                        binding.sentOTPMessage.visibility = View.GONE
                        binding.verifyOTPCodeRelativeLayout.visibility = View.GONE
                        binding.txtRegisterPhoneNo.requestFocus()
                        context?.let { context ->
                            val tools = Tools()
                            tools.showSoftKeyboard(binding.txtRegisterPhoneNo,context)
                        }
                        // Logs the response prefix at error level, null if there is no response
                        // yet.
                        Timber.e(state.otpResponse?.prefix)
                    }
                    UserVerificationScreen.OTP_EMAIL_REQUEST -> {
                        binding.requestVerificationRelativeLayout.visibility = View.VISIBLE
                        binding.sentOTPMessage.visibility = View.GONE
                        binding.verifyOTPCodeRelativeLayout.visibility = View.GONE
                        binding.txtRegisterEmail.requestFocus()
                        context?.let { context ->
                            val tools = Tools()
                            tools.showSoftKeyboard(binding.txtRegisterEmail,context)
                        }
                        Timber.e(state.otpResponse?.prefix)
                    }
                    // Verify states swap to the code entry section and focus the OTP view.
                    UserVerificationScreen.VALIDATE_OTP -> {
                        binding.requestVerificationRelativeLayout.visibility = View.GONE
                        binding.sentOTPMessage.visibility = View.VISIBLE
                        binding.verifyOTPCodeRelativeLayout.visibility = View.VISIBLE
                        // The prefix shown here is the text that onOTPComplete later sends with
                        // the code.
                        binding.tvPrefix.text = state.prefix
                        binding.registerOTPView.requestFocus()
                        context?.let { context ->
                            val tools = Tools()
                            tools.showSoftKeyboard(binding.registerOTPView,context)
                        }
                        // Shows the server's message from the OTP response when it has one.
                        state.otpResponse?.message?.let { msg ->
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                        }
                    }
                    UserVerificationScreen.VALIDATE_OTP_EMAIL -> {
                        binding.requestVerificationRelativeLayout.visibility = View.GONE
                        binding.sentOTPMessage.visibility = View.VISIBLE
                        // Only the email variant sets sentOTPMessage text, so the phone variant
                        // shows whatever text the view already has.
                        binding.sentOTPMessage.text = getString(R.string.sent_otp_info_message_to_email)
                        binding.verifyOTPCodeRelativeLayout.visibility = View.VISIBLE
                        binding.tvPrefix.text = state.prefix
                        binding.registerOTPView.requestFocus()
                        context?.let { context ->
                            val tools = Tools()
                            tools.showSoftKeyboard(binding.registerOTPView,context)
                        }
                        state.otpResponse?.message?.let { msg ->
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                        }
                    }

                    // Passes the collected contact details under the same keys used as arguments,
                    // so registerFragment receives the values this screen last stored.
                    UserVerificationScreen.VERIFICATION_SUCCESS -> {
                        val bundle = Bundle()
                        bundle.putString("country_code",countryCode)
                        bundle.putString("email",emailAddress)
                        bundle.putString("phone_no",phoneno)
                        findNavController().navigate(R.id.registerFragment,bundle)
                    }
                    else ->{

                    }
                }
            }
        }
    }

}
