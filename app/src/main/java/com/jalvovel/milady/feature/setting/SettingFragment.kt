/*
 * Builds the settings screen from root_preferences and attaches a handler to each entry: dark
 * mode, language, the version and acknowledgement dialogs, logout, account switch, account
 * deletion and downloads. Three SharedPreferences files are involved: "Mode" holds the night flag,
 * "mi_Lady_app" holds the locale code, and "auth" is cleared on logout, switch and deletion.
 * Logout and switch also blank six last-updated markers in the injected PreferenceStorage.
 * Deletion asks the activity-scoped UserViewModel to delete the account by phone or by e-mail. On
 * success it clears both "auth" and "mi_Lady_app" and returns to InitialActivity.
 */
package com.jalvovel.milady.feature.setting

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.jalvovel.milady.R
import com.jalvovel.milady.data.network.request.DeleteAccountRequest
import com.jalvovel.milady.data.network.request.DeleteEmailAccountRequest
import com.jalvovel.milady.data.preference.PreferenceStorage
import com.jalvovel.milady.entry.initial.InitialActivity
import com.jalvovel.milady.feature.user.UserViewModel
import com.jalvovel.milady.helper.Result
import com.jalvovel.milady.utils.Tools
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Key of the language ListPreference. The same text is the SharedPreferences key under which the
 * locale code is stored.
 */
private const val PREF_TITLE_LANG = "locale"

@AndroidEntryPoint
class SettingFragment : Hilt_SettingFragment() {
    companion object {
        /**
         * Codes written to "mi_Lady_app" under "locale". Any stored code other than LANGUAGE_EN
         * selects the second language entry.
         */
        const val LANGUAGE_EN = "en"
        const val LANGUAGE_MY = "my"
    }

    /**
     * Shared with the host activity, so getUserData() here sees the user the activity loaded. Its
     * current value may be null.
     */
    private val userViewModel: UserViewModel by activityViewModels()

    lateinit var acknowledgement: Preference
    /**
     * Hilt sets this by field injection before the preference callbacks can run.
     */
    @Inject
    lateinit var preferenceStorage: PreferenceStorage
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {

        // Load the preferences from an XML resource
        setPreferencesFromResource(R.xml.root_preferences, rootKey)

        // Each !! throws NullPointerException if the key is missing from root_preferences. The
        // lateinit fields declared at the end of the class are assigned only here.
        prefLogout = findPreference<Preference>("prefKeyLogout")!!
        deleteAccount = findPreference<Preference>("deleteAccount")!!
        appVersion = findPreference<Preference>("appVersion")!!
        switchAccount = findPreference<Preference>("prefKeySwitchAccount")!!
        downloadFiles = findPreference<Preference>("prefDownloadFiles")!!
        darkModeSwitch = findPreference<SwitchPreference>("prefDarkMode")!!
        // One dark-mode setting: the same "Mode"/"night" flag the login screen's switch uses.
        val modePrefs = requireContext().getSharedPreferences("Mode", Context.MODE_PRIVATE)
        darkModeSwitch.isChecked = modePrefs.getBoolean("night", false)
        // The flag is saved before the night mode is applied. Returning true lets the switch keep
        // its new checked state, and newVal is cast to Boolean.
        darkModeSwitch.setOnPreferenceChangeListener { _, newVal ->
            modePrefs.edit().putBoolean("night", newVal as Boolean).apply()
            AppCompatDelegate.setDefaultNightMode(if (newVal) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
            true
        }

        appVersion.title = getString(R.string.version_number, "3.3")
        acknowledgement = findPreference<Preference>("prefAcknowledgement")!!

        // Found once here and used later by the downloads click handler.
        val navController = findNavController()
        val sharedPreference = context?.getSharedPreferences("mi_Lady_app", Context.MODE_PRIVATE)
        // If there is no context, sharedPreference is null and toString() yields the text "null".
        // initLangPrefVal treats that as not English and selects the second entry.
        val storedLanguage = sharedPreference?.getString("locale",LANGUAGE_EN).toString()

        //Set pre-selected language in language preference
        findPreference<ListPreference>(PREF_TITLE_LANG)?.let{
            initLangPrefVal(storedLanguage,it)
            // handleChangeLanguage saves the code and recreates the activity. Returning true also
            // lets the ListPreference store the new value.
            it.setOnPreferenceChangeListener { _, newVal ->
                handleChangeLanguage(newVal.toString())
                true
            }
        }

        val appVersionText = "<b>Version 3.0</b><br>Released Date: 10 Nov Oct<br>** Change Logs **<br>* Bugfix Notification<br>* Offline Video Download<br>* Register with email for world wide user<br>"
        // Tools().fromHtmlString turns the HTML text into styled text before it becomes the dialog
        // message.
        appVersion.setOnPreferenceClickListener {
            val builder = MaterialAlertDialogBuilder(requireContext(),R.style.ThemeOverlay_App_MaterialAlertDialog)
            builder.setTitle(getString(R.string.version))
            builder.setMessage(Tools().fromHtmlString(appVersionText))
            builder.create().show()
            true
        }

        acknowledgement.setOnPreferenceClickListener {
            val builder = MaterialAlertDialogBuilder(requireContext(),R.style.ThemeOverlay_App_MaterialAlertDialog)
            builder.setTitle(getString(R.string.acknowledgement_title))
            builder.setMessage(getString(R.string.acknowledge_text))
            builder.create().show()
            true
        }

        // Logout asks for confirmation first. Only BUTTON_POSITIVE acts, and BUTTON_NEGATIVE just
        // closes the dialog.
        prefLogout.setOnPreferenceClickListener {

            val dialogClickListener =
                DialogInterface.OnClickListener { dialogInterface, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE ->{
                            val sharedPref = context?.getSharedPreferences("auth",
                                Context.MODE_PRIVATE)
                            // clear all data
                            sharedPref?.edit()?.clear()?.apply()

                            // Blanks the six last-updated markers kept in PreferenceStorage.
                            // "mi_Lady_app" and "Mode" are not cleared, so the chosen language and
                            // dark mode stay.
                            preferenceStorage.refDataPostCategoryLastUpdatedDate = ""
                            preferenceStorage.refDataPostLastUpdatedDate = ""
                            preferenceStorage.refDataLessonLastUpdatedDate = ""
                            preferenceStorage.refDataQuestionLastUpdatedDate = ""
                            preferenceStorage.refDataServiceDirectoryLastUpdatedDate = ""
                            preferenceStorage.refDataMediaLastUpdatedDate = ""
                            Toast.makeText(context,resources.getString(
                                R.string.exit_success), Toast.LENGTH_SHORT).show()
                            // moveTaskToBack sends the task behind other apps. finishAffinity then
                            // finishes this activity and those below it in the task that share its
                            // affinity.
                            requireActivity().moveTaskToBack(true)
                            activity?.finishAffinity()
                        }

                        DialogInterface.BUTTON_NEGATIVE -> dialogInterface.dismiss()
                    }
                }

            val builder: AlertDialog.Builder = MaterialAlertDialogBuilder(
                requireContext(),R.style.ThemeOverlay_App_MaterialAlertDialog)
            builder.setMessage(getString(R.string.are_you_sure_to_exit))
                .setPositiveButton(resources
                    .getString(R.string.yes), dialogClickListener)
                .setNegativeButton(resources.getString(R.string.no),
                    dialogClickListener).create().show()

            true
        }

        deleteAccount.setOnPreferenceClickListener {

            val dialogClickListener =
                DialogInterface.OnClickListener { dialogInterface, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE ->{
                            // A user with no e-mail, or no loaded user at all (email reads as
                            // null), goes to deleteAccount(), which shows the failure toast when
                            // the user is null. This call resolves to the method, not to the
                            // Preference field of the same name.
                            if (userViewModel.getUserData().value?.email.isNullOrBlank()) deleteAccount() else deleteAccountByEmail()
                        }

                        DialogInterface.BUTTON_NEGATIVE -> dialogInterface.dismiss()
                    }
                }

            val builder: AlertDialog.Builder =
                MaterialAlertDialogBuilder(requireContext(),R.style.ThemeOverlay_App_MaterialAlertDialog)
            builder.setMessage(resources
                .getString(R.string.are_you_sure_to_delete_account))
                .setPositiveButton(resources
                    .getString(R.string.yes), dialogClickListener)
                .setNegativeButton(resources.getString(R.string.no),
                    dialogClickListener).create().show()
            true
        }

        switchAccount.setOnPreferenceClickListener {

            val dialogClickListener =
                DialogInterface.OnClickListener { dialogInterface, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE ->{
                            // Clears the same data as logout, but the app restarts at
                            // InitialActivity instead of closing.
                            val sharedPref = context?.getSharedPreferences("auth",
                                Context.MODE_PRIVATE)
                            // clear all data
                            sharedPref?.edit()?.clear()?.apply()

                            preferenceStorage.refDataPostCategoryLastUpdatedDate = ""
                            preferenceStorage.refDataPostLastUpdatedDate = ""
                            preferenceStorage.refDataLessonLastUpdatedDate = ""
                            preferenceStorage.refDataQuestionLastUpdatedDate = ""
                            preferenceStorage.refDataServiceDirectoryLastUpdatedDate = ""
                            preferenceStorage.refDataMediaLastUpdatedDate = ""
                            Toast.makeText(context,resources.getString(
                                R.string.logout_success), Toast.LENGTH_LONG).show()

                            val intent = Intent(context, InitialActivity::class.java)
                            startActivity(intent)
                            activity?.finish()
                        }

                        DialogInterface.BUTTON_NEGATIVE -> dialogInterface.dismiss()
                    }
                }

            val builder: AlertDialog.Builder = MaterialAlertDialogBuilder(
                requireContext(),R.style.ThemeOverlay_App_MaterialAlertDialog)
            builder.setMessage(resources.getString(R.string.are_you_sure_to_logout))
                .setPositiveButton(resources
                    .getString(R.string.yes), dialogClickListener)
                .setNegativeButton(resources.getString(R.string.no),
                    dialogClickListener).create().show()

            true
        }

        downloadFiles.setOnPreferenceClickListener { 
            // Navigates by destination id with no arguments, so downloadFragment must exist in the
            // current navigation graph.
            navController.navigate(R.id.downloadFragment,null)
            true
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Delegates to PreferenceFragmentCompat, which builds the list view of preferences.
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    //Pre-select the language item
    private fun initLangPrefVal(language:String, listPreference: ListPreference){
        // Expects lang_values to hold the English value at index 0 and the other language at index
        // 1. "en" picks index 0, and any other code picks index 1.
        val entryValues = requireContext().resources.getStringArray(R.array.lang_values)
        listPreference.value = (if(language==LANGUAGE_EN) entryValues[0] else entryValues[1]).toString()
    }

    private fun deleteAccount(){
        // Reads the current user value once. With no loaded user, the method shows the failure
        // toast and sends no request.
        val model = (userViewModel.getUserData().value)
        if(model != null){
            val id = model.id.toString()
            val phone = model.phone.toString()
            val request = DeleteAccountRequest(phone,id)
            // Runs in the fragment's lifecycleScope, so the coroutine is cancelled if the fragment
            // is destroyed. Only the single Result that deleteAccount returns is checked, so the
            // Loading toast appears only when that Result is itself Loading.
            lifecycleScope.launch {
                when(val result = userViewModel.deleteAccount(request)){
                    is Result.Loading ->{
                        Toast.makeText(
                            context,
                            resources.getString(R.string.delete_my_account_started),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    is Result.Success ->{
                        // result.data is cast to Boolean, which throws ClassCastException for any
                        // other type. true means the account was removed.
                        if(result.data as Boolean){
                            val sharedPref = context?.getSharedPreferences("auth",
                                Context.MODE_PRIVATE)
                            // clear all data
                            sharedPref?.edit()?.clear()?.apply()

                            // Unlike logout, deletion also clears "mi_Lady_app", so the stored
                            // locale is removed as well.
                            val appSharedPref = context?.getSharedPreferences("mi_Lady_app", Context.MODE_PRIVATE)
                            appSharedPref?.edit()?.clear()?.apply()

                            Toast.makeText(
                                context,
                                resources.getString(R.string.account_remove_successfully),
                                Toast.LENGTH_LONG
                            ).show()
                            val intent = Intent(context, InitialActivity::class.java)
                            startActivity(intent)
                            activity?.finish()
                        }else{
                            Toast.makeText(
                                context,
                                resources.getString(R.string.failed_to_delete_account),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    is Result.Error ->{
                        Toast.makeText(
                            context,
                            resources.getString(R.string.something_went_wrong),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }else{
            Toast.makeText(
                context,
                resources.getString(R.string.failed_to_delete_account),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun deleteAccountByEmail(){
        val model = (userViewModel.getUserData().value)
        if(model != null){
            val id = model.id.toString()
            val email = model.email.toString()
            // The e-mail twin of deleteAccount's request, sent to the e-mail endpoint.
            val request = DeleteEmailAccountRequest(email,id)
            lifecycleScope.launch {
                // Handled the same way as in deleteAccount. Only the request type and the view
                // model call differ.
                when(val result = userViewModel.deleteAccountByEmail(request)){
                    is Result.Loading ->{
                        Toast.makeText(
                            context,
                            resources.getString(R.string.delete_my_account_started),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    is Result.Success ->{
                        if(result.data as Boolean){
                            val sharedPref = context?.getSharedPreferences("auth",
                                Context.MODE_PRIVATE)
                            // clear all data
                            sharedPref?.edit()?.clear()?.apply()

                            val appSharedPref = context?.getSharedPreferences("mi_Lady_app", Context.MODE_PRIVATE)
                            appSharedPref?.edit()?.clear()?.apply()

                            Toast.makeText(
                                context,
                                resources.getString(R.string.account_remove_successfully),
                                Toast.LENGTH_LONG
                            ).show()
                            val intent = Intent(context, InitialActivity::class.java)
                            startActivity(intent)
                            activity?.finish()
                        }else{
                            Toast.makeText(
                                context,
                                resources.getString(R.string.failed_to_delete_account),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    is Result.Error ->{
                        Toast.makeText(
                            context,
                            resources.getString(R.string.something_went_wrong),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }else{
            Toast.makeText(
                context,
                resources.getString(R.string.failed_to_delete_account),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun handleChangeLanguage(newLang:String){
        val entryValues = requireContext().resources.getStringArray(R.array.lang_values)
        // Any value other than the first lang_values entry maps to LANGUAGE_MY.
        val langCode = if(newLang==entryValues[0]) LANGUAGE_EN else LANGUAGE_MY
        // Without an activity the method returns before saving, so the choice is not stored.
        val sharedPrefs = activity?.getSharedPreferences("mi_Lady_app",Context.MODE_PRIVATE)?:return
        val editor=sharedPrefs.edit()
        editor.putString("locale",langCode)
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so reads after recreate() see the new code.
        editor.apply()
        // Rebuilds the activity, and this fragment with it.
        requireActivity().recreate()
    }

    /**
     * Assigned in onCreatePreferences. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefLogout: Preference
    lateinit var deleteAccount:Preference
    lateinit var appVersion: Preference
    lateinit var switchAccount: Preference
    lateinit var downloadFiles: Preference

    lateinit var darkModeSwitch:SwitchPreference

}
