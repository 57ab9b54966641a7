package com.jalvovel.milady.feature.authentication

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.jalvovel.milady.AppTest
import com.jalvovel.milady.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Helpers of the sign-in tests: the entry flow's screens, typing, OTPs the server sent, messages shown. */
abstract class AuthTest : AppTest() {

    /** Starts the app, picks English (or the given language) and returns InitialActivity once its first screen shows. */
    fun openInitial(walkThroughSeen: Boolean = true, language: Int = R.id.rdEnglish): Activity {
        RuntimeEnvironment.getApplication().getSharedPreferences("mi_Lady_app", Context.MODE_PRIVATE).edit()
            .putBoolean("walk_through", walkThroughSeen).commit()
        val languages = launchApp()
        languages.findViewById<View>(language).performClick()
        val initial = next(languages)
        settle { screen(initial) != R.id.splashFragment }
        return initial
    }

    /** The nav controller of InitialActivity's nav host. */
    fun navController(activity: Activity) =
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_initial)
            as NavHostFragment).navController

    /** The destination InitialActivity's nav host shows. */
    fun screen(activity: Activity): Int? = navController(activity).currentDestination?.id

    fun waitFor(activity: Activity, destination: Int) = settle { screen(activity) == destination }

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<TextView>(id).text = text
    }

    /** Types a code into an OtpTextView (its one box). */
    fun typeOtp(activity: Activity, id: Int, code: String) {
        (activity.findViewById<ViewGroup>(id).getChildAt(0) as EditText).setText(code)
    }

    fun wrong(code: String) = if (code == "000000") "111111" else "000000"

    fun error(activity: Activity, layout: Int): String? =
        activity.findViewById<com.google.android.material.textfield.TextInputLayout>(layout).error?.toString()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun snackbar(activity: Activity): String? = activity.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()

    /** Runs the main looper until the activity has started another one (posted delays included). */
    fun waitForStart(activity: Activity) = settle {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        shadowOf(activity).peekNextStartedActivity() != null
    }

    /** Creates an e-mail account on the stand-in server the way the app's e-mail sign-up does. */
    fun createEmailAccount(email: String, password: String) {
        post("v3/auth/requestotp", """{"email":"$email"}""")
        val (prefix, code) = sentOtp(email)
        post("v3/auth/verifyotp", """{"email":"$email","prefix":"$prefix","otpcode":"$code"}""")
        post("v3/auth/registration", """{"email":"$email","password":"$password","name":"Ms Test","gender":"f","age":"30",
            "marital_status":"single","country_code":"TH","user_type":"N"}""")
    }
}
