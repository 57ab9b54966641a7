/*
 * Checks the settings screen end to end. Each test signs in as a "N" user, opens settings, presses
 * a preference by its key and answers the dialog it shows. It then checks stored preferences, the
 * navigation destination, the next started activity, or the server's HTTP status. assertSignedOut
 * needs three things cleared together: the stored user, the auth token and the reference-data
 * date. Account deletion is judged from the server side, where a later login with the same
 * credentials gets 401. For the email case the account is first registered through the OTP
 * endpoints and signed in through the entry screens.
 */
package com.jalvovel.milady.feature.setting

import android.app.Activity
import android.app.AlertDialog.BUTTON_NEGATIVE
import android.app.AlertDialog.BUTTON_POSITIVE
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.jalvovel.milady.AppTest
import com.jalvovel.milady.R
import com.jalvovel.milady.entry.initial.InitialActivity
import com.jalvovel.milady.entry.main.MainActivity
import com.jalvovel.milady.entry.main.answer
import com.jalvovel.milady.entry.main.barTitle
import com.jalvovel.milady.entry.main.click
import com.jalvovel.milady.entry.main.deleteAccount
import com.jalvovel.milady.entry.main.destination
import com.jalvovel.milady.entry.main.latestDialog
import com.jalvovel.milady.entry.main.message
import com.jalvovel.milady.entry.main.nav
import com.jalvovel.milady.entry.main.prefs
import com.jalvovel.milady.entry.main.press
import com.jalvovel.milady.entry.main.screen
import com.jalvovel.milady.entry.main.settings
import com.jalvovel.milady.entry.main.storedUser
import com.jalvovel.milady.entry.main.tab
import com.jalvovel.milady.utils.BurmeseFont
import com.jalvovel.milady.utils.MDetect
import com.jalvovel.milady.utils.Tools
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class SettingsTest : AppTest() {

    /**
     * A getter, so the application is read from Robolectric each time it is used.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Posts to the stand-in server; returns the HTTP status. */
    private fun status(path: String, json: String): Int = call("POST", path, json).first

    private fun assertSignedOut() {
        assertNull(storedUser())
        assertNull(prefs("auth").getString("auth_token", null))
        // With the empty default, a missing key and a cleared date both read as "".
        assertEquals("", prefs("mi_Lady_app").getString("ref_data_post_last_date", ""))
    }

    @Test
    fun versionAcknowledgementsDownloadsAndLanguage() {
        val main = signIn("N", "09450000301")
        // Dark mode is one setting: the login screen's Mode/night.
        prefs("Mode").edit().putBoolean("night", true).commit()
        var screen = settings(main)
        assertTrue(screen.findPreference<SwitchPreference>("prefDarkMode")!!.isChecked)
        press(screen, "appVersion")
        // Only the start is compared because the release date follows it.
        assertTrue(latestDialog().message().startsWith("Version 3.0\nReleased Date"))
        latestDialog().dismiss()
        press(screen, "prefAcknowledgement")
        assertEquals(main.getString(R.string.acknowledge_text), latestDialog().message())
        latestDialog().dismiss()
        press(screen, "prefDownloadFiles")
        assertEquals(R.id.downloadFragment, main.destination())
        main.nav().popBackStack()
        settle()

        // After popping the download screen the settings screen is taken again from the activity,
        // because the earlier reference may not be the fragment now shown.
        screen = main.screen() as PreferenceFragmentCompat
        press(screen, "locale")
        // Item 1 of the language list is chosen, which stores locale "my".
        latestDialog().listView.performItemClick(null, 1, 1)
        settle()
        assertEquals("my", prefs("mi_Lady_app").getString("locale", null))
    }

    @Test
    fun exitSignsOutAndCloses() {
        val main = signIn("N", "09450000302")
        val screen = settings(main)
        press(screen, "prefKeyLogout")
        assertEquals(main.getString(R.string.are_you_sure_to_exit), latestDialog().message())
        // Declining keeps the user stored and the screen open.
        latestDialog().answer(BUTTON_NEGATIVE)
        settle()
        assertTrue(storedUser() != null)

        press(screen, "prefKeyLogout")
        latestDialog().answer(BUTTON_POSITIVE)
        settle()
        assertSignedOut()
        assertTrue(main.isFinishing)
        assertEquals(main.getString(R.string.exit_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun switchAccountReturnsToTheEntryScreens() {
        val main = signIn("N", "09450000303")
        press(settings(main), "prefKeySwitchAccount")
        assertEquals(main.getString(R.string.are_you_sure_to_logout), latestDialog().message())
        latestDialog().answer(BUTTON_POSITIVE)
        settle()
        assertSignedOut()
        // nextStartedActivity gives the intent main started last, which must target the entry
        // activity.
        assertEquals(InitialActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun deleteAPhoneAccount() {
        deleteAccount(signIn("N", "09450000304"))
        // After deletion the same phone and password are refused with 401.
        assertEquals(401, status("v1/auth/login", """{"phoneno":"09450000304","password":"secret1"}"""))
    }

    @Test
    fun deleteAnEmailAccount() {
        val email = "daw.test@mail.example"
        // Registration needs a verified email: request an OTP, read the sent prefix and code,
        // verify them, then register.
        post("v3/auth/requestotp", """{"email":"$email"}""")
        val (prefix, code) = sentOtp(email)
        post("v3/auth/verifyotp", """{"email":"$email","prefix":"$prefix","otpcode":"$code"}""")
        assertEquals(200, status("v3/auth/registration", """{"email":"$email","password":"secret1","name":"Daw Test","gender":"f",
            "age":"25","marital_status":"single","state_region":"","country_code":"TH","user_type":"N"}"""))

        // Marking the walkthrough as seen skips onboarding, so the entry screen offers the login
        // buttons.
        prefs("mi_Lady_app").edit().putBoolean("walk_through", true).commit()
        val language = launchApp()
        language.click(R.id.rdEnglish)
        val initial = next(language)
        settle { initial.findViewById<View>(R.id.btnLoginEmail) != null }
        initial.click(R.id.btnLoginEmail)
        initial.findViewById<TextView>(R.id.loginEmail).text = email
        initial.findViewById<TextView>(R.id.loginPassword).text = "secret1"
        initial.click(R.id.btnLogin)
        // Each pass lets three seconds of looper time run until the login starts the next
        // activity; next(initial) then hands that activity to deleteAccount.
        settle {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            shadowOf(initial).peekNextStartedActivity() != null
        }
        deleteAccount(next(initial))
        assertEquals(401, status("v3/auth/login", """{"email":"$email","password":"secret1"}"""))
    }

    @Test
    fun myanmarAndTheDetectedFontAreStoredAndUsed() {
        val main = signIn("N", "09450000305")
        val font = prefs("mi_Lady_app").getString("mm_font", null)
        // The stored font name is the detector's result for this device, and isZawgyi agrees with
        // it.
        assertEquals(MDetect.identifyFont(app).name, font)
        assertEquals(font == BurmeseFont.ZAWGYI.name, Tools().isZawgyi(app))

        press(settings(main), "locale")
        latestDialog().listView.performItemClick(null, 1, 1)
        settle()
        // The recreated main screen shows its labels in Myanmar.
        assertEquals("ဆက်တင်", current().barTitle())
        // A relaunch still leads to the main activity, and content opened there shows Myanmar
        // text.
        val again = next(launchApp())
        assertTrue(again is MainActivity)
        again.click(R.id.btnNormalFPOverview)
        settle { "ခေတ်မီနည်းလမ်းများ" in visibleTexts(again) }
        // Tools reports language 2 once Myanmar has been chosen.
        assertEquals(2, Tools().getLanguage(app))
    }
}
