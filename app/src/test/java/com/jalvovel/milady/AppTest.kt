package com.jalvovel.milady

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.FirebaseApp
import com.jalvovel.milady.data.room.db.AppDatabase
import com.jalvovel.milady.stub.MiLadyStubServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import kotlin.concurrent.thread

/** Base of the app's tests: the stand-in server on a free loopback port, the app pointed at it, and helpers to drive the screens. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        lateinit var server: MiLadyStubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = MiLadyStubServer.start(0)
            System.setProperty("milady.baseUrl", server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private val controllers = mutableListOf<ActivityController<*>>()

    /** The database outlives a test (a process-wide instance): each test starts from an empty one. */
    @Before
    fun emptyDatabase() = thread { AppDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }.join()

    /** Firebase keeps static state across tests; the app initialises it again at its next start. */
    @After
    fun closeActivities() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        FirebaseApp.clearInstancesForTest()
    }

    /** Starts the app as the launcher does: the manifest's launcher activity. */
    fun launchApp(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return start(intent)
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        settle()
        return controller.get()
    }

    /** The activity started last as it is now: after a recreate() that is the new instance. */
    fun current(): Activity = controllers.last().get()

    /** Opens the activity the given one started last. */
    fun next(from: Activity): Activity = start(shadowOf(from).nextStartedActivity!!)

    /** Runs the main looper until [done] holds (background work on other threads may take a while). */
    fun settle(timeoutMs: Long = 10_000, done: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + timeoutMs
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) {
                shadowOf(Looper.getMainLooper()).idle()
                return
            }
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        throw AssertionError("timed out")
    }

    /** Creates an account on the stand-in server the way the app's sign-up does (OTP, then registration). */
    fun createAccount(phone: String, password: String, userType: String = "N", organization: String = "") {
        post("v1/auth/requestotp", """{"phoneno":"$phone"}""")
        val (prefix, code) = sentOtp(phone)
        post("v1/auth/verifyotp", """{"phoneNo":"$phone","prefix":"$prefix","otpcode":"$code"}""")
        post("v1/auth/registration", """{"phone":"$phone","password":"$password","name":"Daw Test","gender":"F","age":"25",
            "marital_status":"S","state_region":"Yangon","country_code":"MM","user_type":"$userType","organization":"$organization"}""")
    }

    /** Prefix and code of the latest OTP the server sent to this phone number or e-mail address. */
    fun sentOtp(recipient: String): Pair<String, String> {
        val match = Regex("([A-Z]{3})-(\\d{6})").find(server.lastOtp(recipient))!!
        return match.groupValues[1] to match.groupValues[2]
    }

    /** Posts to the stand-in server and requires success. */
    fun post(path: String, json: String) {
        val (code, body) = call("POST", path, json)
        check(code in 200..299) { "$path: $body" }
    }

    /** Calls the stand-in server directly, as another client would; returns the HTTP status and the body. */
    fun call(method: String, path: String, json: String? = null, token: String? = null): Pair<Int, String> {
        val request = Request.Builder().url(server.url() + path).method(method, json?.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", "Bearer $it") }
        return OkHttpClient().newCall(request.build()).execute().use { it.code to it.body!!.string() }
    }

    /** Starts the app in English with the walkthrough seen and signs in on the login screen; returns the main screen. */
    fun signIn(userType: String = "N", phone: String = if (userType == "P") "09450000002" else "09450000001", organization: String = ""): Activity {
        createAccount(phone, "secret1", userType, organization)
        RuntimeEnvironment.getApplication().getSharedPreferences("mi_Lady_app", Context.MODE_PRIVATE).edit()
            .putBoolean("walk_through", true).commit()
        val language = launchApp()
        language.findViewById<View>(R.id.rdEnglish).performClick()
        val initial = next(language)
        settle { initial.findViewById<View>(R.id.loginPhoneNo) != null }
        initial.findViewById<TextView>(R.id.loginPhoneNo).text = phone
        initial.findViewById<TextView>(R.id.loginPassword).text = "secret1"
        initial.findViewById<View>(R.id.btnLogin).performClick()
        settle {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            shadowOf(initial).peekNextStartedActivity() != null
        }
        return next(initial)
    }

    /** The texts a user sees in the activity's window. */
    fun visibleTexts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
