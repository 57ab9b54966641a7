/*
 * Builds the login screen, where the user picks email or mobile-number login, fills the matching
 * form and submits it to LoginViewModel. A click sets loginMethod and reshapes the layout, and
 * authenticateLogin reads that choice to pick the validator and view-model call. Results come back
 * only through loginState, and observeViewModel turns Loading, Success and Error into form state,
 * a progress bar and snackbars. On success the host activity is told after a delay through
 * AuthEventListener. The same screen also restores and toggles night mode from a private "Mode"
 * preference, and it links to sign-up and password reset.
 */
package com.jalvovel.milady.feature.authentication.login

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.jalvovel.milady.R
import com.jalvovel.milady.common.validator.FieldValidators
import com.jalvovel.milady.databinding.FragmentLoginBinding
import com.jalvovel.milady.feature.authentication.AuthEventListener
import com.jalvovel.milady.helper.Result
import com.jalvovel.milady.utils.Tools
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    /**
     * Backing field for the view binding, set in onCreateView and cleared in onDestroyView;
     * binding throws if read outside that window.
     */
    private var _binding: FragmentLoginBinding? = null
    private val binding get() = _binding!!
    private var param1: String? = null
    private var param2: String? = null
    private val loginViewModel: LoginViewModel by viewModels()
    /**
     * Assigned only when the host context implements AuthEventListener, so any other host makes
     * the success callback throw UninitializedPropertyAccessException.
     */
    private lateinit var authEventListener: AuthEventListener
    /**
     * Defaults to the phone path, so pressing login before picking a method validates and submits
     * the phone field.
     */
    private var loginMethod = "mobileNo"

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is AuthEventListener){
            authEventListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle both params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val switchDarkMode: SwitchCompat = binding.darkModeSwitchCompact
        val sharedPreferences = requireContext().getSharedPreferences("Mode", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // The preference is read once per view creation; toggling recreates the activity, which
        // rebuilds this view and reads the new value.
        val savedMode =sharedPreferences.getBoolean("night", false)

        //code when app starts night mode still on if previously do so
        if (savedMode) {
            // Set before the listener below is attached, so restoring the saved state does not
            // itself trigger a recreate loop.
            switchDarkMode.isChecked = true
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

        }

        //code to switch (day and night) mode
        switchDarkMode.setOnCheckedChangeListener { _, isChecked ->
            when (isChecked) {
                false -> {
                    AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_NO
                    )
                    // apply() writes asynchronously, but the value is already in the in-memory
                    // preferences when the recreated fragment reads it.
                    editor.putBoolean("night", false)
                    editor.apply()
                    requireActivity().recreate()
                }
                true -> {
                    AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_YES
                    )
                    editor.putBoolean("night", true)
                    editor.apply()
                    requireActivity().recreate()
                }
            }
        }

        // The version label is the localized prefix plus a fixed suffix, e.g. "Version" becomes
        // "Version 3.3".
        val version = getString(R.string.version) + " 3.3"
        binding.appVersion.text = version


        binding.btnLoginEmail.setOnClickListener {

            // Hides both chooser buttons and the phone field, leaving only the email field inside
            // the shared login layout.
            loginMethod = "email"
            binding.loginPhoneNoLayout.visibility = View.GONE
            binding.btnLoginEmail.visibility = View.GONE
            binding.btnLoginMobileNo.visibility = View.GONE
            binding.loginLayout.visibility = View.VISIBLE
            binding.loginEmailLayout.visibility = View.VISIBLE
            binding.loginEmail.requestFocus()
            // The keyboard is opened only while the fragment is attached, when context is
            // non-null.
            context?.let {
                Tools().showSoftKeyboard(binding.loginEmail,it)
            }
        }

        binding.btnLoginMobileNo.setOnClickListener {

            // Mirror of the email handler: the email field is hidden and the phone field is shown
            // and focused.
            loginMethod = "mobileNo"
            binding.loginEmailLayout.visibility = View.GONE
            binding.btnLoginEmail.visibility = View.GONE
            binding.btnLoginMobileNo.visibility = View.GONE
            binding.loginLayout.visibility = View.VISIBLE
            binding.loginPhoneNoLayout.visibility = View.VISIBLE
            binding.loginPhoneNo.requestFocus()

            context?.let {
                Tools().showSoftKeyboard(binding.loginPhoneNo,it)
            }

        }



        binding.btnSignUp.setOnClickListener {
            findNavController().navigate(R.id.registerCountrySelectionFragment)
        }
        binding.ForgotPasswordLink.setOnClickListener {
            findNavController().navigate(R.id.forgotPasswordFragment)
        }

        binding.btnLogin.setOnClickListener {
            authenticateLogin()
        }

        //test button for switching SignUp Fragment...

        binding.btnTestRegister.setOnClickListener {
            // Navigates straight to registration with preset arguments and an empty phone number,
            // skipping the country selection step.
            val bundle = Bundle().apply {
                putString("country_code", "MM")
                putString("email", "tester@mail.example")
                putString("phone_no", "")
            }
            findNavController().navigate(R.id.registerFragment,bundle)
        }



        // Observation is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // restarts with a new view.
        observeViewModel()
    }

    /**
     * Validation runs first, and only a passing form launches a view-model call; the outcome is
     * not returned here but arrives through loginState.
     */
    private fun authenticateLogin(){
       if (loginMethod == "email") {
           if(validateLoginEmailForm())
               // The coroutine is scoped to the fragment lifecycle, not the view lifecycle.
               lifecycleScope.launch {
                   loginViewModel.loginEmail(binding.loginEmail.text.toString(),binding.loginPassword.text.toString())
               }
       }else{
           if (validateLoginEmptyForm())
               lifecycleScope.launch {
                   loginViewModel.login(binding.loginPhoneNo.text.toString(),binding.loginPassword.text.toString())
               }

       }
    }


    private fun observeViewModel(){
        loginViewModel.loginState.observe(viewLifecycleOwner){
            when(it){
                Result.Loading -> {
                    disableLoginForm()
                    binding.loginProgress.visibility = View.VISIBLE
                }

                is Result.Success -> {
                    // The form stays disabled after success so the user cannot resubmit while the
                    // 2000 ms delay before onAuthenticationDone runs.
                    disableLoginForm()
                    Timber.e(it.data.toString())
                    binding.loginProgress.visibility = View.GONE
                    Snackbar.make(requireView(), getString(R.string.login_successfully), Snackbar.LENGTH_SHORT).show()
                    // A main-looper handler runs the callback on the UI thread, and the posted
                    // callback is not removed when the view or fragment is destroyed.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        authEventListener.onAuthenticationDone()
                    }, 2000)

                }

                is Result.Error -> {
                    // Only the error path re-enables the inputs, so the user can correct them and
                    // retry.
                    enableLoginForm()
                    Snackbar.make(requireView(), it.exception, Snackbar.LENGTH_SHORT).show()
                    binding.loginProgress.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The phone and email fields are both toggled whichever is visible, so switching method
     * afterwards leaves them consistent.
     */
    private fun disableLoginForm(){
        binding.loginPassword.isEnabled = false
        binding.loginPhoneNo.isEnabled = false
        binding.loginEmail.isEnabled = false
    }

    private fun enableLoginForm(){
        binding.loginPassword.isEnabled = true
        binding.loginPhoneNo.isEnabled = true
        binding.loginEmail.isEnabled = true
    }


    /**
     * Checks stop at the first failure, so at most one field error is set per attempt; the phone
     * number is trimmed before the Myanmar-format check.
     */
    private fun validateLoginEmptyForm(): Boolean {

        if (!FieldValidators.isValidMyanmarMobileNo(binding.loginPhoneNo.text.toString().trim())){
            binding.loginPhoneNoLayout.error = getString(R.string.please_enter_myanmar_phone_number)
            return false
        }
        if (binding.loginPassword.text.toString().trim().isEmpty()){
            binding.loginPasswordLayout.error = getString(R.string.please_enter_password)
            return false
        }
        return true
    }

    private fun validateLoginEmailForm(): Boolean {
        // Unlike the phone path, the email text is passed to the validator untrimmed.
        if (!FieldValidators.isValidEmail(binding.loginEmail.text.toString())){
            binding.loginEmailLayout.error = getString(R.string.enter_email_valid_address)
            return false
        }
        // A password made only of whitespace counts as empty, but the untrimmed text is what gets
        // sent.
        if (binding.loginPassword.text.toString().trim().isEmpty()){
            binding.loginPasswordLayout.error = getString(R.string.please_enter_password)
            return false
        }
        return true
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding because the fragment can outlive its view, for example on the back
        // stack.
        _binding = null
    }

    companion object {

        /**
         * Stores both strings in the arguments bundle, which onCreate reads back into param1 and
         * param2.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            LoginFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
