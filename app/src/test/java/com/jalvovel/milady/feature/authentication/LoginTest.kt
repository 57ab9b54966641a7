/*
 * Tests the login screen. Phone and e-mail sign-in each show field errors first, then a server
 * error in a snackbar, and finally start MainActivity with the right details. A dark-mode switch
 * saves its choice, which is restored when the app starts again.
 */
package com.jalvovel.milady.feature.authentication

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import com.jalvovel.milady.R
import com.jalvovel.milady.entry.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

class LoginTest : AuthTest() {

    /**
     * setDefaultNightMode is process-wide, so it is reset after each test to keep the dark-mode
     * test from changing later ones.
     */
    @After
    fun followSystemAgain() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /**
     * The device is in night mode here, as BaseActivity follows the system's setting: under Robolectric
     * AppCompat hands a recreated activity no night configuration of the app's own.
     */
    @Test
    @Config(qualifiers = "night")
    fun darkModeSwitchIsKeptAcrossRestarts() {
        val login = openInitial()
        val switch = login.findViewById<SwitchCompat>(R.id.darkModeSwitchCompact)
        // The switch starts off even though the device is in night mode, so it follows the saved
        // choice rather than the device.
        assertFalse(switch.isChecked)
        click(login, R.id.darkModeSwitchCompact)
        assertTrue(nightSaved(login))
        // Turning the switch on saves true under night in the Mode preferences and sets the
        // app-wide default to night.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // a new start of the app: its activities are gone, the saved choice is not
        closeActivities()
        val restarted = openInitial()
        assertTrue(restarted.findViewById<SwitchCompat>(R.id.darkModeSwitchCompact).isChecked)

        click(restarted, R.id.darkModeSwitchCompact)
        assertFalse(nightSaved(restarted))
    }

    private fun nightSaved(activity: android.app.Activity) =
        activity.getSharedPreferences("Mode", android.content.Context.MODE_PRIVATE).getBoolean("night", false)

    @Test
    fun loginByPhoneShowsItsErrorsThenOpensTheApp() {
        createAccount("09450000011", "secret1")
        val login = openInitial()
        click(login, R.id.btnLoginMobileNo)
        // 12345 fails the Myanmar number check.
        type(login, R.id.loginPhoneNo, "12345")
        type(login, R.id.loginPassword, "secret1")
        click(login, R.id.btnLogin)
        assertEquals(login.getString(R.string.please_enter_myanmar_phone_number), error(login, R.id.loginPhoneNoLayout))

        type(login, R.id.loginPhoneNo, "09450000011")
        // A password of one space counts as empty.
        type(login, R.id.loginPassword, " ")
        click(login, R.id.btnLogin)
        assertEquals(login.getString(R.string.please_enter_password), error(login, R.id.loginPasswordLayout))

        type(login, R.id.loginPassword, "wrong1")
        click(login, R.id.btnLogin)
        // The snackbar appears only after the server replies, so the test waits for it; its text
        // is the server's description plus a newline.
        settle { snackbar(login) != null }
        assertEquals("The password is incorrect\n", snackbar(login))

        type(login, R.id.loginPassword, "secret1")
        click(login, R.id.btnLogin)
        waitForStart(login)
        assertTrue(next(login) is MainActivity)
    }

    @Test
    fun loginByEmailShowsItsErrorsThenOpensTheApp() {
        createEmailAccount("daw.aye@mail.example", "secret1")
        val login = openInitial()
        click(login, R.id.btnLoginEmail)
        type(login, R.id.loginEmail, "daw.aye@")
        type(login, R.id.loginPassword, "secret1")
        click(login, R.id.btnLogin)
        assertEquals(login.getString(R.string.enter_email_valid_address), error(login, R.id.loginEmailLayout))

        type(login, R.id.loginEmail, "nobody@mail.example")
        click(login, R.id.btnLogin)
        settle { snackbar(login) != null }
        assertEquals("No account is registered with this e-mail address\n", snackbar(login))

        // This address differs from the registered one only in case, and it still signs in.
        type(login, R.id.loginEmail, "Daw.Aye@mail.example")
        click(login, R.id.btnLogin)
        waitForStart(login)
        assertTrue(next(login) is MainActivity)
    }
}
