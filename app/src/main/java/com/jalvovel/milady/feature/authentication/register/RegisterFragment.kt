/*
 * Collects the profile details for a new account once the country and a phone or email are known,
 * then asks RegisterViewModel to create it. Arguments supply the phone, email and country code.
 * onViewCreated fills the country label and spinners, sets the language buttons and default
 * choices, then wires the listeners and starts observing the view state. Radio groups write
 * gender, marital status and user type straight into the view model. signUp validates the form and
 * calls register for country code "MM" or registerByEmail for any other code, and the view-state
 * stream drives the loading bar, error toasts and the success callback to the activity.
 */
package com.jalvovel.milady.feature.authentication.register

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.jalvovel.milady.R
import com.jalvovel.milady.databinding.FragmentRegisterBinding
import com.jalvovel.milady.feature.authentication.AuthEventListener
import com.jalvovel.milady.utils.Tools
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Bundle keys that newInstance writes and onCreate reads back.
 */
private const val ARG_COUNTRY_CODE = "country_code"
private const val ARG_PHONE_NO = "phone_no"
private const val ARG_EMAIL = "email"
private const val ARG_IS_VERIFICATION_SUCCESS = "is_verification_success"

@AndroidEntryPoint
class RegisterFragment : Hilt_RegisterFragment() {
    /**
     * Set in onCreateView and cleared in onDestroy; the binding getter throws NullPointerException
     * whenever this is null.
     */
    private var _binding: FragmentRegisterBinding? = null
    /**
     * Assigned in onCreateView; the leave-registration dialog uses it to reach the login screen.
     */
    private lateinit var navController: NavController

    private val binding: FragmentRegisterBinding
        get() = _binding!!

    var phoneNo: String? = null
    var userType: Int = 0
    /**
     * Written by the provider spinner and the other-provider text field; signUp reads the widgets
     * itself to get the provider value it sends.
     */
    private var providerType: String = ""
    private var stateRegion: String = ""
    var email: String? = null
    /**
     * Starts empty, but becomes null when arguments exist without this key, because
     * Bundle.getString returns null for a missing key.
     */
    var countryCode: String? = ""
    private val tool = Tools()
    /**
     * Read from Tools.getLanguage in validateRegisterForm; the value 2 selects the "my" locale for
     * the country label.
     */
    private var languageId: Int = 1

    /**
     * Scoped to this fragment by viewModels(), so its state survives configuration changes but is
     * lost when the fragment is removed.
     */
    private val viewModel: RegisterViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(phoneNo: String, email: String, countryCode: String): RegisterFragment {
            val args = Bundle()
            args.putString(ARG_PHONE_NO, phoneNo)
            args.putString(ARG_EMAIL, email)
            args.putString(ARG_COUNTRY_CODE, countryCode)

            val fragment = RegisterFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, phoneNo and email stay null and countryCode stays empty.
        arguments?.let {
            phoneNo = it.getString(ARG_PHONE_NO)
            email = it.getString(ARG_EMAIL)
            countryCode = it.getString(ARG_COUNTRY_CODE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterBinding.inflate(inflater, container, false)
        // Resolved here, so the fragment must already sit in a NavHost when its view is created.
        navController = findNavController()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        validateRegisterForm()

        // Attaches the spinner adapters before setUpAction installs the provider selection
        // listener.
        setSpinner()

        setLanguage()

        // Seeds the codes for female, single and normal user, so signUp has values even if no
        // radio button is touched.
        setDefaultValue()

        setUpAction(view)
        observeViewModel()

        // Ask for confirmation before leaving the registration on back press
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is bound to viewLifecycleOwner and is removed when the view is
                // destroyed.
                override fun handleOnBackPressed() {
                    askToLeaveRegistration()
                }
            }
        )
    }


    /**
     * Sets up only the display: the country label, which verified contact field shows, and whether
     * the state-region widgets appear.
     */
    private fun validateRegisterForm() {
        languageId = tool.getLanguage(requireContext())

        // Display country based on user chosen language between Myanamr and English
        val countryName: String =
            if (languageId == 2 && countryCode != null) Locale(
                "my",
                countryCode!!
            ).displayCountry else countryCode?.let { Locale("en", it).displayCountry }.toString()
        // With languageId 2 and a code, the name comes from Locale("my", code).displayCountry; any
        // other id uses an "en" locale; a null code makes the text the literal "null" through
        // toString().
        binding.countryTextView.text = getString(R.string.country_is, countryName)

        // Phone wins: if both phone and email are set, only the phone field shows; if neither is
        // set, both fields keep their layout visibility.
        if (phoneNo != "" && phoneNo != null) {
            binding.verifiedPhoneInputLayout.visibility = VISIBLE
            binding.verifiedEmailInputLayout.visibility = GONE
        } else if (email != "" && email != null) {
            binding.verifiedEmailInputLayout.visibility = VISIBLE
            binding.verifiedPhoneInputLayout.visibility = GONE
        }

        // The same "MM" check decides the state-region validation and which register call signUp
        // makes.
        if (countryCode == "MM") {
            binding.spinnerStateRegion.visibility = VISIBLE
            binding.stateRegionLabel.visibility = VISIBLE
        } else {
            binding.spinnerStateRegion.visibility = GONE
            binding.stateRegionLabel.visibility = GONE
        }
    }

    private fun setDefaultValue() {
        viewModel.gender = "f"
        viewModel.maritalStatus = "single"
        viewModel.userType = "N"
    }

    private fun setUpAction(view: View) {
        binding.btnSignUp.setOnClickListener {
            signUp(view)
        }

        // Set up terms and privacy
        binding.txtTerms.movementMethod = LinkMovementMethod.getInstance()
        // Opens the terms URL from resources through ACTION_VIEW; startActivity throws
        // ActivityNotFoundException if no app can handle it.
        binding.txtTerms.setOnClickListener {
            val url = resources.getString(R.string.terms_link)
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(browserIntent)
        }

        // Handle gender
        binding.chkGrpGender.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // The gender codes are m, f and o; any other checked id leaves the previous value.
                R.id.chkMale -> {
                    viewModel.gender = "m"
                }

                R.id.chkFemale -> {
                    viewModel.gender = "f"
                }

                R.id.chkOther -> {
                    viewModel.gender = "o"
                }
            }
        }

        // Handle marital status
        binding.chkGrpMaritalStatus.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // Any id other than these two leaves the earlier marital status.
                R.id.chkSingle -> {
                    viewModel.maritalStatus = "single"
                }

                R.id.chkMarried -> {
                    viewModel.maritalStatus = "married"
                }
            }
        }

        // Handle profession type. eg. normal or health worker
        binding.chkGrpUserType.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // The health-worker choice shows the provider fields and sets user type "P", which
                // switches the checks in validateProfileEmptyForm and the provider value chosen in
                // signUp.
                R.id.chkYesHealthWorker -> {
                    binding.healthProviderLayout.visibility = VISIBLE
                    binding.normalUserLayout.visibility = GONE
                    viewModel.userType = "P"
                }

                R.id.chkNoNormalUser -> {
                    binding.normalUserLayout.visibility = VISIBLE
                    binding.healthProviderLayout.visibility = GONE
                    viewModel.userType = "N"
                }
            }
        }

        binding.spinnerProviderType.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Only the last entry of the provider list shows the free-text field: with five
                // entries, position 4 gives 4 + 1 == 5.
                if ((position + 1) == resources.getStringArray(R.array.default_provider_type_value).size) {
                    binding.otherProviderTextInputLayout.visibility = VISIBLE
                } else {
                    binding.otherProviderTextInputLayout.visibility = GONE
                }

                // Passes the display value at the chosen position, with the key and value arrays,
                // to tool.getKeyByValue and stores the result.
                providerType = tool.getKeyByValue(
                    value = resources.getStringArray(R.array.default_provider_type_value)[position],
                    keyArray = resources.getStringArray(R.array.default_provider_type_key),
                    valueArray = resources.getStringArray(R.array.default_provider_type_value)
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.spinnerProviderType.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if ((position + 1) == resources.getStringArray(R.array.default_provider_type_value).size) {
                    binding.otherProviderTextInputLayout.visibility = VISIBLE
                } else {
                    binding.otherProviderTextInputLayout.visibility = GONE
                }

                providerType = tool.getKeyByValue(
                    value = resources.getStringArray(R.array.default_provider_type_value)[position],
                    keyArray = resources.getStringArray(R.array.default_provider_type_key),
                    valueArray = resources.getStringArray(R.array.default_provider_type_value)
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.etOtherProvider.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke overwrites providerType with the typed text, replacing any value
                // the spinner set.
                providerType = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        binding.etRegisterPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view lifecycle scope, so collection is cancelled when the view is
            // destroyed, before onDestroy clears the binding.
            viewModel.viewState.collect { viewState ->
                binding.loadingBar.visibility = if (viewState.loading) VISIBLE else GONE
                // Success is checked first; the callback runs only if the hosting activity
                // implements AuthEventListener.
                if (viewState.registerSuccess) {
                    (activity as? AuthEventListener)?.onAuthenticationDone()
                } else if (viewState.error && !viewState.loading) {
                    // Errors show only once loading has ended, so a state that is still loading
                    // shows no toast.
                    Toast.makeText(context, viewState.errorMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun setLanguage() {
        binding.rbEnglish.setOnClickListener {
            changeLanguage("en")
        }

        binding.rbMyanmar.setOnClickListener {
            changeLanguage("my")
        }
    }

    private fun setSpinner() {
        val providerTypeKey = resources.getStringArray(R.array.default_provider_type_value)
        // The adapters show the display-value arrays; without a context the adapter is null and
        // the spinner stays empty.
        val providerAdapter = context?.let {
            ArrayAdapter(
                it,
                android.R.layout.simple_spinner_dropdown_item,
                providerTypeKey
            )
        }

        binding.spinnerProviderType.adapter = providerAdapter

        val stateRegionTypeKey = resources.getStringArray(R.array.default_state_region_list_value)
        val stateRegionAdapter = context?.let {
            ArrayAdapter(
                it,
                android.R.layout.simple_spinner_dropdown_item,
                stateRegionTypeKey
            )
        }

        binding.spinnerStateRegion.adapter = stateRegionAdapter
    }

    private fun changeLanguage(newLang: String) {
        val languages = requireContext().resources.getStringArray(R.array.lang_values)
        // A newLang equal to lang_values[0] gives "en", and any other value gives "my".
        val lang = if (newLang == languages[0]) "en" else "my"
        val sharedPreferences = activity?.getSharedPreferences("mi_Lady_app", Context.MODE_PRIVATE)

        // A detached fragment has no activity, so nothing is saved and nothing is recreated.
        if (sharedPreferences != null) {
            // The stored locale defaults to "en"; the activity is recreated only when the choice
            // differs, so tapping the current language does nothing.
            if (sharedPreferences.getString("locale", "en") != lang) {
                val editor = sharedPreferences.edit()
                editor.putString("locale", lang)
                editor.apply()
                requireActivity().recreate()
            }
        }
    }

    private fun signUp(view: View): View {
        if (validateProfileEmptyForm()) {
            // A health worker whose free-text field is showing sends the typed text; everyone else
            // sends the key that tool.getKeyByValue returns for the spinner's current display
            // value.
            val selectedProviderType = if (viewModel.userType == "P" && binding.otherProviderTextInputLayout.visibility == VISIBLE) binding.etOtherProvider.text.toString() else tool.getKeyByValue(
                value = resources.getStringArray(R.array.default_provider_type_value)[binding.spinnerProviderType.selectedItemPosition],
                keyArray = resources.getStringArray(R.array.default_provider_type_key),
                valueArray = resources.getStringArray(R.array.default_provider_type_value)
            )
            if (countryCode == "MM") {
                // Only the first configuration locale counts: language "my" picks the Myanmar key
                // array, and any other language or a missing locale picks the English keys.
                val locale = ConfigurationCompat.getLocales(resources.configuration).get(0)
                val languageCode = if (locale == null) "en" else locale.language

                val myanMarKeyArray =
                    if (languageCode == "my") resources.getStringArray(R.array.default_mm_state_region_list_key) else resources.getStringArray(
                        R.array.default_en_state_region_list_key
                    )

                val selectedStateRegion = tool.getKeyByValue(
                    value = resources.getStringArray(R.array.default_state_region_list_value)[binding.spinnerStateRegion.selectedItemPosition],
                    keyArray = myanMarKeyArray,
                    valueArray = resources.getStringArray(R.array.default_state_region_list_value)
                )

                binding.scrollView.smoothScrollTo(0, 0)

                // A null phone or email is sent as the text "null" through toString().
                viewModel.register(
                    binding.txtFullName.text.toString(),
                    binding.etRegisterPassword.text.toString(),
                    phoneNo.toString(),
                    email.toString(),
                    selectedStateRegion,
                    countryCode.toString(),
                    binding.etAge.text.toString(),
                    selectedProviderType,
                    binding.etOrganization.text.toString(),
                )
            } else {
                binding.scrollView.smoothScrollTo(0, 0)

                // Countries other than "MM" send an empty state region.
                viewModel.registerByEmail(
                    binding.txtFullName.text.toString(),
                    binding.etRegisterPassword.text.toString(),
                    phoneNo.toString(),
                    email.toString(),
                    "",
                    countryCode.toString(),
                    binding.etAge.text.toString(),
                    selectedProviderType,
                    binding.etOrganization.text.toString()
                )
            }
        }

        // Returns the view it was given; the click listener ignores the result.
        return view
    }


    private fun validateProfileEmptyForm(): Boolean {
        val passwordEditText = binding.etRegisterPassword
        // Every check runs, so each empty field gets its error in a single pass; isValid only
        // records that some check failed.
        var isValid = true

        if (TextUtils.isEmpty(binding.txtFullName.text.toString().trim())) {
            binding.txtFullName.error = resources.getString(R.string.please_enter_your_full_name)
            isValid = false
        }
        if (TextUtils.isEmpty(passwordEditText.text.toString().trim())) {
            passwordEditText.error = resources.getString(R.string.please_enter_password)
            isValid = false
        }

        // Age is required for both user types; organization and provider type are required only
        // for "P".
        if (viewModel.userType == "N") {
            if (TextUtils.isEmpty(binding.etAge.text.toString().trim())) {
                binding.etAge.error = resources.getString(R.string.please_enter_your_age)
                isValid = false
            }
        }

        if (viewModel.userType == "P") {
            if (TextUtils.isEmpty(binding.etOrganization.text.toString().trim())) {
                binding.organizationTextInputLayout.error =
                    resources.getString(R.string.please_fill_organization)
                isValid = false
            }
            if (TextUtils.isEmpty(binding.etAge.text.toString().trim())) {
                binding.etAge.error =
                    resources.getString(R.string.please_enter_your_age)
                isValid = false
            }
            // Position 0 counts as no choice, so a provider must sit at index 1 or later; the
            // error goes on the spinner's selected view, cast to TextView.
            if (binding.spinnerProviderType.selectedItemPosition < 1) {
                val errorText = binding.spinnerProviderType.selectedView as TextView
                errorText.error = resources.getString(R.string.please_fill_organization)
                isValid = false
            }
        }

        // The state region is required only for Myanmar, and position 0 again counts as
        // unselected.
        if (countryCode == "MM" && binding.spinnerStateRegion.selectedItemPosition < 1) {
            val errorText = binding.spinnerStateRegion.selectedView as TextView
            errorText.error = resources.getString(R.string.please_fill_state_region)
            isValid = false
        }

        // An unchecked terms box returns false at once, after the field errors above have been
        // set.
        if (!binding.chkTerms.isChecked) {
            binding.chkTerms.error =
                resources.getString(R.string.please_check_terms_and_condition)
            return false
        }

        return isValid
    }


    override fun onDetach() {
        super.onDetach()
    }

    private fun askToLeaveRegistration() {
        val dialogClickListener =
            DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        Timber.tag("RegisterFragment")
                            .d("Redirect to login fragment")
                        // Yes navigates to loginFragment through the navController set in
                        // onCreateView; No only dismisses the dialog.
                        navController.navigate(R.id.loginFragment)
                    }

                    DialogInterface.BUTTON_NEGATIVE -> {
                        Timber.tag("RegisterFragment")
                            .d("Continue to register")
                        dialog.dismiss()
                    }
                }
            }

        MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setMessage(resources.getString(R.string.are_you_sure_to_exit_the_registration))
            .setPositiveButton(resources.getString(R.string.yes), dialogClickListener)
            .setNegativeButton(resources.getString(R.string.no), dialogClickListener)
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears _binding when the fragment itself is destroyed; any later use of binding throws.
        _binding = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Only the first, highest-priority locale is checked.
        val locales = newConfig.locales
        val currentLocale = locales[0]

        when (currentLocale) {
            // Locale equality compares country and variant too, so only a bare "en" matches here
            // and only a bare "my" matches below; other locales show no toast.
            Locale.ENGLISH -> {
                Toast.makeText(
                    context,
                    getString(R.string.english),
                    Toast.LENGTH_SHORT
                ).show()
            }

            Locale.forLanguageTag("my") -> {
                Toast.makeText(
                    context,
                    getString(R.string.myanmar),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
