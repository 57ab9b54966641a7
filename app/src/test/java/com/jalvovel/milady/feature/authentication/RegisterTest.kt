/*
 * Walks the sign-up flow through its screens: choosing a country, verifying a phone number or
 * e-mail address with the code the server sent, and filling the register form. The country decides
 * the route: Myanmar leads to a phone field and a state/region spinner, while Thailand leads to an
 * e-mail field and no spinner. openRegisterForm strings pickCountry and the code step together so
 * that later tests start on the form. There they check field errors, normal and health-worker
 * sign-up, language switching, the terms link and the exit dialog.
 */
package com.jalvovel.milady.feature.authentication

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalvovel.milady.R
import com.jalvovel.milady.data.preference.PreferenceStorageImpl
import com.jalvovel.milady.entry.main.MainActivity
import com.jalvovel.milady.entry.main.deleteAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

class RegisterTest : AuthTest() {

    /**
     * Types the query into the picker dialog's search field, lets the list filter, then clicks its
     * first row, so the query must put the wanted country first; an empty list fails at the !!
     * operator.
     */
    private fun pickCountry(activity: Activity, query: String) {
        click(activity, R.id.countryPicker)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etQuery).setText(query)
        settle()
        dialog.findViewById<RecyclerView>(R.id.rvCountryList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
    }

    private fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id).isShown

    /** Login -> sign up -> country -> verification by OTP -> the register form. */
    private fun openRegisterForm(country: String, recipient: String, language: Int = R.id.rdEnglish): Activity {
        val initial = openInitial(language = language)
        click(initial, R.id.btnSignUp)
        pickCountry(initial, country)
        click(initial, R.id.btnRegisterNext)
        // A recipient containing @ goes into the e-mail field and any other into the phone field,
        // so the chosen country must show that field.
        type(initial, if (recipient.contains("@")) R.id.txtRegisterEmail else R.id.txtRegisterPhoneNo, recipient)
        click(initial, R.id.btnSendOTPCode)
        // The code entry section appears after sending, and only then can the code be typed.
        settle { shown(initial, R.id.verifyOTPCodeRelativeLayout) }
        typeOtp(initial, R.id.registerOTPView, sentOtp(recipient).second)
        waitFor(initial, R.id.registerFragment)
        return initial
    }

    @Test
    fun countryPickerLeadsToVerification() {
        val initial = openInitial()
        click(initial, R.id.btnSignUp)
        // Pressing next with no country chosen stays on the selection screen and shows the prompt
        // in pink_milady.
        click(initial, R.id.btnRegisterNext)
        assertEquals(R.id.registerCountrySelectionFragment, screen(initial))
        assertEquals(ContextCompat.getColor(initial, R.color.pink_milady),
            initial.findViewById<TextView>(R.id.selectCountryTextView).currentTextColor)

        pickCountry(initial, "thai")
        click(initial, R.id.btnRegisterNext)
        assertEquals(R.id.userVerificationFragment, screen(initial))
        // Choosing Thailand shows only the e-mail field.
        assertTrue(shown(initial, R.id.txtRegisterEmail))
        assertFalse(shown(initial, R.id.txtRegisterPhoneNo))

        // back: the country stays chosen
        click(initial, R.id.btnGoBackLogin)
        // Going back and then on again skips the picker, because the chosen country is kept.
        click(initial, R.id.btnRegisterNext)
        assertEquals(R.id.userVerificationFragment, screen(initial))
        click(initial, R.id.btnGoBackLogin)
        pickCountry(initial, "Myanmar")
        click(initial, R.id.btnRegisterNext)
        assertTrue(shown(initial, R.id.txtRegisterPhoneNo))
    }

    @Test
    fun phoneIsVerifiedByTheCodeSentBySms() {
        val initial = openInitial()
        click(initial, R.id.btnSignUp)
        pickCountry(initial, "Myanmar")
        click(initial, R.id.btnRegisterNext)
        // to the country screen and back: the verification screen's view is made anew
        click(initial, R.id.btnGoBackLogin)
        @Suppress("DEPRECATION") initial.onBackPressed()
        settle()
        type(initial, R.id.txtRegisterPhoneNo, "0945")
        click(initial, R.id.btnSendOTPCode)
        // 0945 fails the Myanmar number check, and the error shows on tfPhoneLayout.
        assertEquals(initial.getString(R.string.please_enter_myanmar_phone_number), error(initial, R.id.tfPhoneLayout))

        type(initial, R.id.txtRegisterPhoneNo, "09450000021")
        click(initial, R.id.btnSendOTPCode)
        settle { shown(initial, R.id.verifyOTPCodeRelativeLayout) }
        val (prefix, code) = sentOtp("09450000021")
        // The prefix on screen must match the one issued with the code.
        assertEquals(prefix, initial.findViewById<TextView>(R.id.tv_prefix).text.toString())
        typeOtp(initial, R.id.registerOTPView, wrong(code))
        settle { toast() == "The verification code is incorrect\n" }
        // A refused code leaves the user on the verification screen.
        assertEquals(R.id.userVerificationFragment, screen(initial))

        typeOtp(initial, R.id.registerOTPView, code)
        waitFor(initial, R.id.registerFragment)
        assertTrue(shown(initial, R.id.verifiedPhoneInputLayout))
        // The verification screen stays on the back stack beneath the form.
        assertEquals(R.id.userVerificationFragment, navController(initial).previousBackStackEntry?.destination?.id)
    }

    @Test
    fun afterChoosingMyanmarTheCodeAsSentIsAccepted() {
        // Myanmar is chosen as the app language at the start here, and the code typed exactly as
        // the server sent it is still accepted.
        val initial = openRegisterForm("Myanmar", "09450000041", R.id.rdMyanmar)
        assertTrue(shown(initial, R.id.verifiedPhoneInputLayout))
    }

    @Test
    fun emailIsVerifiedByTheCodeSentByEmail() {
        val initial = openInitial()
        click(initial, R.id.btnSignUp)
        pickCountry(initial, "Thailand")
        click(initial, R.id.btnRegisterNext)
        // ma.thin@mail, which has no dot after the @, is refused.
        type(initial, R.id.txtRegisterEmail, "ma.thin@mail")
        click(initial, R.id.btnSendOTPCode)
        assertEquals(initial.getString(R.string.enter_email_valid_address), error(initial, R.id.tfEmailLayout))

        type(initial, R.id.txtRegisterEmail, "ma.thin@mail.example")
        click(initial, R.id.btnSendOTPCode)
        settle { shown(initial, R.id.verifyOTPCodeRelativeLayout) }
        val (_, code) = sentOtp("ma.thin@mail.example")
        typeOtp(initial, R.id.registerOTPView, wrong(code))
        settle { toast() == "The verification code is incorrect\n" }

        typeOtp(initial, R.id.registerOTPView, code)
        waitFor(initial, R.id.registerFragment)
        assertTrue(shown(initial, R.id.verifiedEmailInputLayout))
        // The form shows the country picked earlier and, for Thailand, hides the state/region
        // spinner.
        assertTrue(initial.findViewById<TextView>(R.id.countryTextView).text.contains("Thailand"))
        assertFalse(shown(initial, R.id.spinnerStateRegion))
    }

    @Test
    fun registerNormalUserByPhoneShowsEmptyFieldsThenSignsIn() {
        val initial = openRegisterForm("Myanmar", "09450000031")
        // Submitting the empty form flags all five missing parts at once; the spinner's error sits
        // on its selected item view.
        click(initial, R.id.btnSignUp)
        assertEquals(initial.getString(R.string.please_check_terms_and_condition), initial.findViewById<TextView>(R.id.chkTerms).error)
        assertEquals(initial.getString(R.string.please_enter_your_full_name), initial.findViewById<TextView>(R.id.txtFullName).error)
        assertEquals(initial.getString(R.string.please_enter_password), initial.findViewById<TextView>(R.id.etRegisterPassword).error)
        assertEquals(initial.getString(R.string.please_enter_your_age), initial.findViewById<TextView>(R.id.etAge).error)
        assertEquals(initial.getString(R.string.please_fill_state_region),
            (initial.findViewById<Spinner>(R.id.spinnerStateRegion).selectedView as TextView).error)

        type(initial, R.id.txtFullName, "Daw Mya")
        type(initial, R.id.etRegisterPassword, "secret1")
        type(initial, R.id.etAge, "28")
        click(initial, R.id.chkMarried)
        // Position 2 is chosen on the spinner so the region check passes.
        initial.findViewById<Spinner>(R.id.spinnerStateRegion).setSelection(2)
        click(initial, R.id.chkTerms)
        click(initial, R.id.btnSignUp)
        // Sign-up ends by starting another activity, so the test waits for that activity rather
        // than for a screen.
        settle { shadowOf(initial).peekNextStartedActivity() != null }
        val main = next(initial)
        assertTrue(main is MainActivity)
        val user = PreferenceStorageImpl(initial).mainToken!!.user!!
        // The saved token's user holds the verified phone, married from the checkbox and an empty
        // e-mail.
        assertEquals(listOf("09450000031", "married", ""), listOf(user.phone, user.maritalStatus, user.email))

        // The account made through the app is deleted in Settings (the phone way).
        deleteAccount(main)
        // After the deletion, logging in with the old details gets 401 from the server.
        assertEquals(401, call("POST", "v1/auth/login", """{"phoneno":"09450000031","password":"secret1"}""").first)
    }

    @Test
    fun registerProviderByEmailShowsProviderFieldsThenSignsIn() {
        val initial = openRegisterForm("Thailand", "dr.win@mail.example")
        // Ticking the health-worker box adds the provider fields, which then become required.
        click(initial, R.id.chkYesHealthWorker)
        type(initial, R.id.txtFullName, "Dr Win")
        type(initial, R.id.etRegisterPassword, "secret1")
        click(initial, R.id.chkTerms)
        click(initial, R.id.btnSignUp)
        // The organization field and the provider spinner both report please_fill_organization.
        assertEquals(initial.getString(R.string.please_fill_organization), error(initial, R.id.organizationTextInputLayout))
        assertEquals(initial.getString(R.string.please_enter_your_age), initial.findViewById<TextView>(R.id.etAge).error)
        assertEquals(initial.getString(R.string.please_fill_organization),
            (initial.findViewById<Spinner>(R.id.spinnerProviderType).selectedView as TextView).error)

        val providers = initial.findViewById<Spinner>(R.id.spinnerProviderType)
        // The last provider entry reveals the free-text field for another provider type.
        providers.setSelection(providers.count - 1)
        settle()
        assertTrue(shown(initial, R.id.etOtherProvider))
        type(initial, R.id.etOtherProvider, "Community health worker")
        type(initial, R.id.etOrganization, "Town clinic")
        type(initial, R.id.etAge, "41")
        click(initial, R.id.btnSignUp)
        settle { shadowOf(initial).peekNextStartedActivity() != null }
        assertTrue(next(initial) is MainActivity)
        val user = PreferenceStorageImpl(initial).mainToken!!.user!!
        // The free text becomes providerType, and userType is P for a provider.
        assertEquals(listOf("P", "Community health worker", "Town clinic", "dr.win@mail.example"),
            listOf(user.userType, user.providerType, user.organization, user.email))
    }

    @Test
    fun languageChangesFromTheRegisterForm() {
        val initial = openRegisterForm("Myanmar", "09450000041")
        // Choosing Myanmar recreates the activity, so the test waits for a new instance. It then
        // checks the saved locale, the default Locale and that the form is shown again.
        click(initial, R.id.rbMyanmar)
        settle { current() !== initial }
        val myanmar = current()
        assertEquals("my", myanmar.getSharedPreferences("mi_Lady_app", Context.MODE_PRIVATE).getString("locale", null))
        assertEquals("my", Locale.getDefault().language)
        assertEquals(R.id.registerFragment, screen(myanmar))

        // Switching back to English recreates the activity once more, with en in both places.
        click(myanmar, R.id.rbEnglish)
        settle { current() !== myanmar }
        assertEquals("en", current().getSharedPreferences("mi_Lady_app", Context.MODE_PRIVATE).getString("locale", null))
        assertEquals("en", Locale.getDefault().language)
        assertEquals(R.id.registerFragment, screen(current()))
    }

    @Test
    fun termsLinkOpensInTheBrowser() {
        val initial = openRegisterForm("Myanmar", "09450000042")
        click(initial, R.id.txtTerms)
        // The terms link starts an ACTION_VIEW intent for the terms_link address instead of
        // opening a screen of the app.
        val intent = shadowOf(initial).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse(initial.getString(R.string.terms_link)), intent.data)
    }

    @Test
    fun leavingRegistrationAsksFirst() {
        val initial = openRegisterForm("Myanmar", "09450000043")
        // Pressing back on the form asks for confirmation instead of leaving.
        @Suppress("DEPRECATION") initial.onBackPressed()
        settle()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(initial.getString(R.string.are_you_sure_to_exit_the_registration),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button keeps the form; the positive one, below, returns to login.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        assertEquals(R.id.registerFragment, screen(initial))

        @Suppress("DEPRECATION") initial.onBackPressed()
        settle()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(R.id.loginFragment, screen(initial))
    }
}
