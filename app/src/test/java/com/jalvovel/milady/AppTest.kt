package com.jalvovel.milady

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.FirebaseApp
import com.jalvovel.milady.stub.MiLadyStubServer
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

    @Before
    fun resetFirebase() = FirebaseApp.clearInstancesForTest()

    @After
    fun closeActivities() = controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }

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

    /** The texts a user sees in the activity's window. */
    fun visibleTexts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
