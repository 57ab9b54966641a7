/*
 * Drives the forgot-password flow end to end, once by phone and once by e-mail: an invalid or
 * unknown recipient is refused and a valid one reaches the code screen. The shared helper
 * enterCodeAndNewPassword then checks the code and password rules, survives an activity recreation
 * and returns the new activity on the login screen. Each of those two tests then signs in with the
 * new password and expects MainActivity to start; a third test checks that the code screen, shown
 * again after its code was verified, stays put.
 */
package com.jalvovel.milady.feature.authentication

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.jalvovel.milady.R
import com.jalvovel.milady.entry.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class ForgotPasswordTest : AuthTest() {

    /** Enters the code the server sent and sets the new password; returns the activity, turned meanwhile, on the login screen. */
    private fun enterCodeAndNewPassword(initial: Activity, recipient: String, password: String): Activity {
        val (prefix, code) = sentOtp(recipient)
        // The prefix shown must match the one the server issued with this code.
        assertEquals(prefix, initial.findViewById<TextView>(R.id.tvOtpPrefix).text.toString())
        // wrong always differs from the real code, so the toast awaited below is the server's
        // refusal, with its trailing newline.
        typeOtp(initial, R.id.otpView, wrong(code))
        settle { toast() == "The verification code is incorrect\n" }
        typeOtp(initial, R.id.otpView, code)
        waitFor(initial, R.id.resetPasswordFragment)

        // With a 3-character password the length error is the one shown, before the confirmation
        // is compared.
        type(initial, R.id.resetPassword, "abc")
        click(initial, R.id.btnResetPassword)
        assertEquals("password can't be less than 6", error(initial, R.id.resetPasswordTextInputLayout))
        type(initial, R.id.resetPassword, password)
        type(initial, R.id.resetPasswordConfirm, password + "x")
        click(initial, R.id.btnResetPassword)
        assertEquals("Passwords don't match", error(initial, R.id.resetPasswordConfirmTextInputLayout))
        type(initial, R.id.resetPasswordConfirm, password)
        click(initial, R.id.btnResetPassword)
        settle { toast() == initial.getString(R.string.reset_password_success) }
        // The screen turns (the activity is made anew) within the two seconds before the login screen opens
        initial.recreate()
        // current() moves to the recreated instance; the old reference no longer shows the app
        // from here on.
        settle { current() !== initial }
        val turned = current()
        // Advancing the main looper's clock by 500 ms each round lets the delayed navigation to
        // the login screen run on the new instance.
        settle {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            screen(turned) == R.id.loginFragment
        }
        return turned
    }

    @Test
    fun forgotPasswordByPhoneThenLoginWithTheNewOne() {
        createAccount("09450000061", "secret1")
        val initial = openInitial()
        click(initial, R.id.ForgotPasswordLink)
        click(initial, R.id.btnForgotPasswordMobileNo)
        type(initial, R.id.forgotPasswordPhoneNo, "0945")
        click(initial, R.id.btnSubmitForgotPassword)
        // 0945 fails the Myanmar number check, and the error shows on the field's layout.
        assertEquals(initial.getString(R.string.please_enter_myanmar_phone_number), error(initial, R.id.forgotPasswordPhoneNoLayout))
        type(initial, R.id.forgotPasswordPhoneNo, "09450000062")
        click(initial, R.id.btnSubmitForgotPassword)
        // A well-formed number with no account reaches the server, and its message is shown as a
        // toast.
        settle { toast() == "No account is registered with this phone number\n" }

        type(initial, R.id.forgotPasswordPhoneNo, "09450000061")
        click(initial, R.id.btnSubmitForgotPassword)
        waitFor(initial, R.id.otpFragment)
        assertEquals(initial.getString(R.string.sms_send_to_your_phone), toast())
        val login = enterCodeAndNewPassword(initial, "09450000061", "newpass6")

        click(login, R.id.btnLoginMobileNo)
        type(login, R.id.loginPhoneNo, "09450000061")
        type(login, R.id.loginPassword, "newpass6")
        click(login, R.id.btnLogin)
        // Signing in with the new password must start another activity, and that activity has to
        // be MainActivity.
        waitForStart(login)
        assertTrue(next(login) is MainActivity)
    }

    @Test
    fun theCodeScreenStaysWhenShownAgainAfterTheCodeWasVerified() {
        createAccount("09450000063", "secret1")
        val initial = openInitial()
        click(initial, R.id.ForgotPasswordLink)
        click(initial, R.id.btnForgotPasswordMobileNo)
        type(initial, R.id.forgotPasswordPhoneNo, "09450000063")
        click(initial, R.id.btnSubmitForgotPassword)
        waitFor(initial, R.id.otpFragment)
        typeOtp(initial, R.id.otpView, sentOtp("09450000063").second)
        waitFor(initial, R.id.resetPasswordFragment)
        // Back on the code screen, its view made anew, it stays
        navController(initial).popBackStack()
        settle()
        assertEquals(R.id.otpFragment, screen(initial))
    }

    @Test
    fun forgotPasswordByEmailThenLoginWithTheNewOne() {
        createEmailAccount("ma.hla@mail.example", "secret1")
        val initial = openInitial()
        click(initial, R.id.ForgotPasswordLink)
        click(initial, R.id.btnForgotPasswordEmail)
        // An address with nothing after the @ fails the e-mail check.
        type(initial, R.id.forgotPasswordEmail, "ma.hla@")
        click(initial, R.id.btnSubmitForgotPassword)
        assertEquals(initial.getString(R.string.enter_email_valid_address), error(initial, R.id.forgotPasswordEmailLayout))

        type(initial, R.id.forgotPasswordEmail, "ma.hla@mail.example")
        click(initial, R.id.btnSubmitForgotPassword)
        waitFor(initial, R.id.otpFragment)
        // The e-mail route shows a different toast from the phone route's SMS message.
        assertEquals(initial.getString(R.string.verification_code_send_to_your_email), toast())
        val login = enterCodeAndNewPassword(initial, "ma.hla@mail.example", "newpass7")

        click(login, R.id.btnLoginEmail)
        type(login, R.id.loginEmail, "ma.hla@mail.example")
        type(login, R.id.loginPassword, "newpass7")
        click(login, R.id.btnLogin)
        waitForStart(login)
        assertTrue(next(login) is MainActivity)
    }
}
