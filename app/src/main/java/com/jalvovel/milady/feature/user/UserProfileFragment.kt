/*
 * Shows and edits the signed-in user's profile. On view creation it loads paired label and key
 * arrays for provider types and states or regions from resources, builds the two spinners, then
 * observes the user data in the activity-scoped UserViewModel. Each emission fills the form, shows
 * or hides sections by country and user type, copies the stored values into the view model and
 * attaches input listeners. Later edits flow into the view model fields through those listeners.
 * The update button validates the form, checks connectivity and asks for confirmation, then builds
 * an UpdateUserProfileRequest and sends it from lifecycleScope; on success the merged user is
 * written back through the view model.
 */
package com.jalvovel.milady.feature.user

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.jalvovel.milady.R
import com.jalvovel.milady.common.validator.FieldValidators
import com.jalvovel.milady.data.network.request.UpdateUserProfileRequest
import com.jalvovel.milady.data.network.response.ResponseMessageData
import com.jalvovel.milady.data.network.response.UserData
import com.jalvovel.milady.databinding.FragmentUserProfileBinding
import com.jalvovel.milady.helper.Result
import com.jalvovel.milady.utils.Tools
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.hbb20.countrypicker.models.CPCountry
import kotlinx.coroutines.launch
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Bundle keys that newInstance writes and onCreate reads back into param1 and param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class UserProfileFragment : Fragment() {
    private val formatter = SimpleDateFormat("yyyy-MM-dd")
    private val userDobFormatter = SimpleDateFormat("d/MMMM/yyyy", Locale.getDefault())
    private val tools = Tools()
    /**
     * Holds the binding inflated in onCreateView. The binding getter below uses !!, so reading it
     * while this is null throws a NullPointerException; it is only usable from onCreateView
     * onward.
     */
    private var _binding: FragmentUserProfileBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned on every emission of the user-data observer. sendProfileUpdate copies it, so it has
     * to be set before an update succeeds, or lateinit access throws.
     */
    internal lateinit var currentUserData: UserData

    /**
     * activityViewModels scopes this to the host activity, so field values written here are shared
     * with other fragments of the same activity.
     */
    internal val userViewModel: UserViewModel by activityViewModels()

    private var param1: String? = null
    private var param2: String? = null
    private var selectedDate: String? = null
    /**
     * providerType and providerTypeKey are parallel arrays, as are stateRegionList and
     * stateRegionListKey: a label and its stored key sit at the same index, and the Tools lookups
     * map between the two.
     */
    private var providerType = arrayOf<String>()
    private var stateRegionList = arrayOf<String>()

    private var providerTypeKey = arrayOf<String>()
    private var stateRegionListKey = arrayOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentUserProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        providerType = resources.getStringArray(R.array.default_provider_type_value)
        providerTypeKey = resources.getStringArray(R.array.default_provider_type_key)

        stateRegionList = resources.getStringArray(R.array.default_state_region_list_value)
        stateRegionListKey = resources.getStringArray(R.array.default_en_state_region_list_key)

        // Only the key array changes for the Myanmar ("my") language; the labels stay the same. If
        // the first locale is null, the safe call makes the comparison false and the English keys
        // stay.
        if(ConfigurationCompat.getLocales(resources.configuration)[0]?.language == "my"){
            stateRegionListKey = resources.getStringArray(R.array.default_mm_state_region_list_key)
        }

        // Runs before the observer is registered so the setSelection calls below already have
        // adapters to index into.
        setSpinner()

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Each emission
        // refills every field and sets the group and button listeners again.
        userViewModel.getUserData().observe(viewLifecycleOwner) { data ->
            with(binding){
                this@UserProfileFragment.currentUserData = data

                if(data.providerType != null){
                    // Maps the stored key to its display label. indexOf then gives -1 for a label
                    // that is not in the array. With six provider entries, lastIndex is 5, so only
                    // positions 0 to 4 are selected directly.
                    val providerTypeValue = tools.getValueByKey(data.providerType!!,providerTypeKey,providerType)
                    // The last provider entry is the free-text option. A stored provider that
                    // resolves to it, or to no entry, is shown raw in etOtherProvider rather than just selected.
                    if(providerType.indexOf(providerTypeValue) in 0 until resources.getStringArray(R.array.default_provider_type_value).lastIndex){
                        spinnerProviderType.setSelection(providerType.indexOf(providerTypeValue))
                    }
                    else{
                        spinnerProviderType.setSelection(resources.getStringArray(R.array.default_provider_type_value).lastIndex)
                        otherProviderLayout.visibility = View.VISIBLE
                        // Fills the free-text field with the raw stored value, not a label,
                        // because that value matched no fixed option.
                        etOtherProvider.setText(data.providerType.toString())
                    }
                }

                // Myanmar accounts get the state or region spinner and a locked country picker.
                // For every other country the phone and state or region rows are hidden.
                if(data.countryCode == "MM"){
                    if(data.stateRegion != null){
                        val stateRegionValue = tools.getValueByKey(data.stateRegion!!,stateRegionListKey,stateRegionList)
                        // Turns the stored key back into a label and then into that label's
                        // spinner position.
                        spinnerStateRegion.setSelection(stateRegionList.indexOf(stateRegionValue))
                    }

                    // A Myanmar account without an e-mail hides the e-mail row. One with an e-mail
                    // hides the phone row and removes Myanmar from the picker's list instead.
                    if(data.email.isNullOrBlank()){
                        emailLayout.visibility = View.GONE
                    }else {
                        // Drop Myanmar from the picker's country list for e-mail accounts
                        @Suppress("UNCHECKED_CAST")
                        (countryPicker.cpViewHelper.cpDataStore.countryList as MutableCollection<CPCountry?>).remove(
                            countryPicker.cpViewHelper.cpDataStore.countryList.filter {
                                it.alpha2 == "MM"}.firstOrNull())

                        phoneNoLayout.visibility = View.GONE
                    }

                    // Disabling and greying the picker keeps Myanmar accounts from changing their
                    // country here; the picker stays enabled for other countries.
                    countryPicker.isEnabled = false
                    countryPicker.tvCountryInfo.setTextColor(
                        resources.getColor(R.color.gray, requireContext().theme)
                    )
                } else {
                    phoneNoLayout.visibility = View.GONE
                    stateRegionLayout.visibility = View.GONE
                }

                with(countryPicker){
                    // Shows the stored country first. The listener then mirrors every later
                    // choice's two-letter code into userViewModel.countryCode, which the request
                    // sends.
                    cpViewHelper.setCountryForAlphaCode(data.countryCode)
                    cpViewHelper.setOnCountryChangedListener { country ->
                        userViewModel.countryCode = country?.alpha2.toString()
                    }
                }

                // User type "P" swaps the age row for the provider section. That visibility is
                // what isProfileFormValid checks before it validates the provider choice.
                if (data.userType == "P") {
                    ageLayout.visibility = View.GONE
                    providerLayout.visibility = View.VISIBLE
                }

                etFullName.setText(data.name.toString())

                tvPhoneNo.text = data.phone ?: ""
                tvEmail.text = data.email ?: ""
                etOrganization.setText(data.organization.toString())
                etAge.setText(data.age.toString())

                // Seeds the view model with the stored values. The request reads gender, marital
                // status, state or region, country, user type and provider from these fields, so
                // unchanged inputs are sent as stored.
                userViewModel.age = data.age.toString()
                userViewModel.fullname = data.name.toString()
                userViewModel.gender = data.gender.toString()
                userViewModel.maritalStatus = data.maritalStatus.toString()
                // A null stateRegion becomes an empty string rather than being stringified.
                userViewModel.stateRegion = data.stateRegion?.toString() ?: ""
                userViewModel.countryCode = data.countryCode.toString()
                userViewModel.userType = data.userType.toString()
                userViewModel.providerType = data.providerType.toString()
                userViewModel.organization = data.organization.toString()

                // These codes match the ones the group listeners below write back, so a check box
                // the user never touches keeps the stored value.
                when(data.gender){
                    "f" -> chkFemale.isChecked = true
                    "m" -> chkMale.isChecked = true
                    "o" -> chkOther.isChecked = true
                }
                when(data.maritalStatus){
                    "married" -> chkMarried.isChecked = true
                    "single" -> chkSingle.isChecked = true
                }

                // These watchers only clear error messages on their input layouts; the text itself
                // is read straight from the fields when the request is built.
                with(etFullName){addTextChangedListener(NameTextWatcher())}
                with(etOrganization){addTextChangedListener(OrganizationTextWatcher())}
                with(etAge){addTextChangedListener(AgeTextWatcher())}

                // Each checked button writes its code into the view model. Ids outside the listed
                // ones leave the previous value in place.
                chkGrpGender.setOnCheckedChangeListener { _, id ->
                    when(id){
                        R.id.chkMale -> userViewModel.gender = "m"
                        R.id.chkFemale -> userViewModel.gender = "f"
                        R.id.chkOther -> userViewModel.gender = "o"
                    }
                }

                chkGrpMaritalStatus.setOnCheckedChangeListener { _, id ->
                    when(id){
                        R.id.chkMarried -> userViewModel.maritalStatus = "married"
                        R.id.chkSingle -> userViewModel.maritalStatus = "single"
                    }
                }

                with(etOtherProvider){addTextChangedListener(OtherProviderTextWatcher())}

                // Validation runs first. processProfileUpdate then adds the connectivity check and
                // the confirmation dialog before anything is sent.
                btnUpdateProfile.setOnClickListener {
                    if(isProfileFormValid()){
                        processProfileUpdate()
                    }
                }
            }
        }

    }

    /**
     * Each watcher owns a main-looper Handler. Every text change cancels the pending callback and
     * posts a new one, so the error clears only 1000 ms after typing pauses, and here only if the
     * text is not blank.
     */
    inner class OtherProviderTextWatcher : TextWatcher {
        private val handler = Handler(Looper.getMainLooper())
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // Clearing with a null token drops every pending callback on this handler. The handler
            // is private to the watcher, so other fields' timers are untouched.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                if(charSequence.isNotBlank()){
                    binding.otherProviderInputLayout.error = null
                }
            }, 1000)
        }
        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Same debounce as the provider watcher, applied to the full-name error.
     */
    inner class NameTextWatcher : TextWatcher{
        private val handler = Handler(Looper.getMainLooper())
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                if(charSequence.isNotBlank()){ binding.fullNameTextInputLayout.error = null }
            }, 1000)
        }
        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Unlike the other watchers, this clears the organization error after the pause whatever the
     * text is, even when it is blank.
     */
    inner class OrganizationTextWatcher : TextWatcher{
        private val handler = Handler(Looper.getMainLooper())
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                binding.organizationTextInputLayout.error = null
            }, 1000)
        }
        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Clears the age error after the pause only when the trimmed text is not blank and passes
     * FieldValidators.isStringContainNumber, the same check isProfileFormValid uses.
     */
    inner class AgeTextWatcher : TextWatcher{
        private val handler = Handler(Looper.getMainLooper())
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                if(charSequence.toString().trim().isNotBlank() &&
                    FieldValidators.isStringContainNumber(charSequence.toString())
                ){ binding.ageInputLayout.error = null }
            }, 1000)
        }
        override fun afterTextChanged(editable: Editable) {

        }
    }

    /**
     * The when takes the first matching branch, and that branch's value is the result, so later
     * checks are skipped. For example, a blank organization for a non-"P" user returns true at
     * once, before the provider check. A failing branch sets an error on its layout and returns
     * false.
     */
    private fun isProfileFormValid(): Boolean {
        return when {
            binding.etFullName.text.toString().trim().isBlank() -> {
                with(binding) {
                    fullNameTextInputLayout.error = this@UserProfileFragment.getString(R.string.please_enter_your_full_name)
                    false
                }
            }
            // Reads the picker's current selection; a missing selection or a blank two-letter code
            // fails the check.
            binding.countryPicker.cpViewHelper.selectedCountry.value?.alpha2.isNullOrBlank() -> {
                with(binding) {
                    countryTextInputLayout.error = this@UserProfileFragment.getString(R.string.select_country)
                    false
                }
            }
            !FieldValidators.isStringContainNumber(binding.etAge.text.toString().trim()) -> {
                with(binding) {
                    ageInputLayout.error = this@UserProfileFragment.getString(R.string.please_enter_your_age)
                    false
                }
            }
            // A blank organization is an error only for user type "P".
            binding.etOrganization.text.toString().isBlank() -> {
                if(userViewModel.userType == "P"){
                    with(binding) {
                        organizationTextInputLayout.error = this@UserProfileFragment.getString(R.string.please_fill_organization)
                        false
                    }
                }else{
                    true
                }
            }
            binding.providerLayout.visibility == View.VISIBLE -> {
                // Position 0 counts as no provider chosen and fails without setting an error
                // message. Position 5, the free-text option, needs non-blank text in
                // etOtherProvider.
                if(binding.spinnerProviderType.selectedItemPosition == 0){
                    false
                }else if(binding.spinnerProviderType.selectedItemPosition == 5 && binding.etOtherProvider.text.toString().isBlank()){
                    with(binding) {
                        otherProviderInputLayout.error = this@UserProfileFragment.getString(R.string.please_fill_provider_name)
                        false
                    }
                }else{
                    true
                }
            }
            else -> {
                true
            }
        }
    }

    private fun processProfileUpdate(){
        // The online check happens before the dialog opens. When the context is null or there is
        // no connection, the Snackbar is shown and nothing is sent.
        if (context?.let { Tools().isOnline(it) } == true)
            try{
                val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            // Turns the selected state or region label into its stored key. If no
                            // key is found, the view model keeps its current value, which the
                            // spinner listener set to the label.
                            tools.getKeyByValue(resources.getStringArray(R.array.default_state_region_list_value)[binding.spinnerStateRegion.selectedItemPosition],stateRegionListKey,resources.getStringArray(R.array.default_state_region_list_value))?.let {
                                userViewModel.stateRegion = it
                            }

                            // A fixed provider choice is turned into its key here. For the last,
                            // free-text option the request instead takes the trimmed
                            // etOtherProvider text.
                            if (binding.spinnerProviderType.selectedItemPosition != resources.getStringArray(R.array.default_provider_type_value).lastIndex) {
                                tools.getKeyByValue(resources.getStringArray(R.array.default_provider_type_value)[binding.spinnerProviderType.selectedItemPosition], resources.getStringArray(R.array.default_provider_type_key), resources.getStringArray(R.array.default_provider_type_value)).also {
                                    Timber.tag("updateProfile").d(it)
                                    if (it != null) {
                                        userViewModel.providerType = it
                                    }
                                }
                            }

                            // This requires userData to be loaded with a non-null numeric id.
                            val dataToUpdate = UpdateUserProfileRequest(
                                userid = userViewModel.getUserData().value!!.id!!.toInt(),
                                name = binding.etFullName.text.toString().trim(),
                                gender = userViewModel.gender,
                                age = binding.etAge.text.toString().trim(),
                                maritalStatus = userViewModel.maritalStatus,
                                stateRegion = userViewModel.stateRegion,
                                countryCode = userViewModel.countryCode,
                                userType = userViewModel.userType,
                                providerType = if (binding.spinnerProviderType.selectedItemPosition == resources.getStringArray(R.array.default_provider_type_value).lastIndex) binding.etOtherProvider.text.toString().trim() else userViewModel.providerType,
                                organization = binding.etOrganization.text.toString().trim()
                            )
                            // Runs the network call in the fragment's lifecycleScope, so it is
                            // cancelled if the fragment is destroyed before the call returns.
                            lifecycleScope.launch{ sendProfileUpdate(dataToUpdate,dialog) }
                        }

                        DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                    }
                }

                // Both buttons share one listener, which tells them apart by the which argument.
                MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.ThemeOverlay_App_MaterialAlertDialog
                )
                    .setMessage(resources.getString(R.string.are_you_sure_to_update_profile))
                    .setPositiveButton(resources.getString(R.string.yes), dialogClickListener)
                    .setNegativeButton(resources.getString(R.string.no), dialogClickListener)
                    .create().show()
            }
            catch (e: Exception){ }
        else Snackbar.make(requireView(), "Internet required!", Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Sends the update; on success the stored and shown user take the new values and the server's
     * message is shown, on error its text. The dialog is closed either way.
     */
    private suspend fun sendProfileUpdate(data: UpdateUserProfileRequest, dialog: DialogInterface) {
        when (val result = userViewModel.updateProfile(data)) {
            is Result.Success -> {
                // copy keeps every field the request does not carry, such as id, phone and e-mail,
                // from the last loaded user.
                val updatedUser = currentUserData.copy(
                    name = data.name, gender = data.gender, age = data.age,
                    maritalStatus = data.maritalStatus, stateRegion = data.stateRegion,
                    countryCode = data.countryCode, userType = data.userType,
                    providerType = data.providerType, organization = data.organization
                )
                // Saves the merged user to storage first, then passes it to selectItem.
                userViewModel.updateUserDataStorage(updatedUser)
                userViewModel.selectItem(updatedUser)
                // Casts the success payload to ResponseMessageData; any other payload type throws
                // ClassCastException. A null message shows an empty toast.
                Toast.makeText(context, (result.data as ResponseMessageData).message.orEmpty(), Toast.LENGTH_SHORT).show()
            }
            is Result.Error -> Toast.makeText(context, result.exception, Toast.LENGTH_SHORT).show()
            else -> {}
        }
        // Reached after every result branch, so the dialog closes whether the update succeeded or
        // failed.
        dialog.dismiss()
    }

    /**
     * Each adapter is built only when a context is present; without one the spinner gets a null
     * adapter.
     */
    private fun setSpinner(){
        val spinnerProviderTypeAdapter = context?.let {
            ArrayAdapter(
                it,
                android.R.layout.simple_spinner_dropdown_item,
                providerType
            )
        }
        binding.spinnerProviderType.adapter = spinnerProviderTypeAdapter
        binding.spinnerProviderType.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 5 is the free-text provider option. It lines up with the lastIndex
                // checks elsewhere only when the array has six entries.
                if(position == 5){
                    binding.otherProviderLayout.visibility = View.VISIBLE
                }else{
                    binding.otherProviderLayout.visibility = View.GONE
                }
                // Stores the display label, not the key; processProfileUpdate converts it back to
                // a key before building the request.
                userViewModel.providerType = resources.getStringArray(R.array.default_provider_type_value)[position]
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        val spinnerStateRegionAdapter = context?.let {
            ArrayAdapter(
                it,
                android.R.layout.simple_spinner_dropdown_item,
                stateRegionList
            )
        }
        binding.spinnerStateRegion.adapter = spinnerStateRegionAdapter
        binding.spinnerStateRegion.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Also stores the label; the positive dialog button maps it to the
                // stateRegionListKey entry before sending.
                userViewModel.stateRegion = resources.getStringArray(R.array.default_state_region_list_value)[position]
            }
            override fun onNothingSelected(adapterView: AdapterView<*>?){}
        }
    }

    /**
     * newInstance puts the two strings into the fragment's arguments Bundle, which the framework
     * restores when it recreates the fragment, so onCreate can read them back.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            UserProfileFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
