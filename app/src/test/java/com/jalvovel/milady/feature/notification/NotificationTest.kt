/*
 * Covers push notifications from receipt to the page they open. push builds the Bundle that a
 * RemoteMessage is made from, with the notification title and body plus pageName and slug data,
 * and passes it to a freshly created messaging service. It then returns the one notification that
 * was not posted before. The page to open is kept as "pageName,slug" under notification_data in
 * the mi_Lady_app preferences; starting MainActivity opens that page when it is found and clears
 * the value, and otherwise leaves it in place. A tap is simulated by starting the PendingIntent's
 * saved intent.
 */
package com.jalvovel.milady.feature.notification

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalvovel.milady.AppTest
import com.jalvovel.milady.R
import com.jalvovel.milady.entry.main.MainActivity
import com.jalvovel.milady.entry.main.awaitReferenceData
import com.jalvovel.milady.entry.main.barTitle
import com.jalvovel.milady.entry.main.destination
import com.jalvovel.milady.entry.main.prefs
import com.jalvovel.milady.entry.main.tab
import com.jalvovel.milady.utils.CHANNEL_ID_GENERAL
import com.jalvovel.milady.utils.MyFirebaseInstanceIDService
import com.jalvovel.milady.utils.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class NotificationTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Hands the app's messaging service a message as the push service does; returns the notification it posted. */
    private fun push(page: String, slug: String, service: Class<out FirebaseMessagingService> = MyFirebaseMessagingService::class.java): Notification {
        val message = Bundle().apply {
            // The gcm.n keys carry the notification part; pageName and slug are the data the app
            // reads.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "MiLady")
            putString("gcm.n.body", "Something new for you")
            putString("pageName", page)
            putString("slug", slug)
        }
        // A snapshot of notifications already posted, so that the difference afterwards isolates
        // this message's notification; single fails if none or more than one was added.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        Robolectric.buildService(service).create().get().onMessageReceived(RemoteMessage(message))
        return (shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications - posted.toSet()).single()
    }

    /**
     * Starts the activity held by the notification's PendingIntent, as a tap would.
     */
    private fun tap(notification: Notification): Activity = start(shadowOf(notification.contentIntent).savedIntent)

    /**
     * The empty-string default means no page is pending.
     */
    private fun pendingPage() = prefs("mi_Lady_app").getString("notification_data", "")

    @Test
    fun pushShowsANotificationWhoseTapOpensThePost() {
        signIn("N", "09450000201")
        awaitReferenceData()
        val notification = push("post", "modern-method-implant")
        assertEquals(CHANNEL_ID_GENERAL, notification.channelId)
        assertEquals("Reproductive Health", app.getSystemService(NotificationManager::class.java).getNotificationChannel(CHANNEL_ID_GENERAL).name)
        assertEquals("MiLady", notification.extras.getString(Notification.EXTRA_TITLE))
        // Receiving the push already stores the page as pending, before any tap.
        assertEquals("post,modern-method-implant", pendingPage())

        val opened = tap(notification)
        assertEquals(R.id.postFragment, opened.destination())
        assertTrue("Implant" in visibleTexts(opened))
        // Opening the post consumes the pending page.
        assertEquals("", pendingPage())
    }

    /** Each notification opens its own message, before or after another one is tapped (both messaging services). */
    @Test
    fun eachNotificationKeepsItsOwnMessage() {
        // The same checks run for both service classes.
        for (service in listOf(MyFirebaseMessagingService::class.java, MyFirebaseInstanceIDService::class.java)) {
            val older = push("post", "modern-method-implant", service)
            SystemClock.sleep(5)
            val newer = push("decision_making_tools", "decision-making-pathway", service)
            // Sending the older notification's intent must not cancel the newer one, and each
            // keeps its own slug in its extrasData bundle.
            older.contentIntent.send()
            assertFalse(shadowOf(newer.contentIntent).isCanceled)
            assertEquals(listOf("modern-method-implant", "decision-making-pathway"),
                listOf(older, newer).map { shadowOf(it.contentIntent).savedIntent.getBundleExtra("extrasData")!!.getString("slug") })
        }
    }

    /** In the background the push service's own notification opens the launcher with the message's data. */
    @Test
    fun pushTappedInTheBackgroundOpensTheDecisionTool() {
        signIn("N", "09450000202")
        // Builds the intent the launcher would receive, with the message data as plain extras
        // rather than through notification_data.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra("pageName", "decision_making_tools").putExtra("slug", "decision-making-pathway")
        val opened = next(start(launch))
        assertEquals(R.id.decisionMakingFragment, opened.destination())
        assertEquals(opened.getString(R.string.decision_making), opened.barTitle())
    }

    /** The page a push names ("page,slug") opens once it is found for the user's type; else it stays pending. */
    @Test
    fun pushPageParsing() {
        signIn("P", "09450000203")
        awaitReferenceData()
        // None of these is opened for this user: home stays on top and the stored value is left
        // unchanged.
        for (page in listOf("decision_making_tools,decision-making-pathway", "post,no-such-post", "post,modern-method-implant")) {
            // commit writes synchronously, so the activity started next reads the new value.
            prefs("mi_Lady_app").edit().putString("notification_data", page).commit()
            assertEquals(R.id.homeFragment, start(Intent(app, MainActivity::class.java)).destination())
            assertEquals(page, pendingPage())
        }
        // A post that does open for this user, after which the value is cleared.
        prefs("mi_Lady_app").edit().putString("notification_data", "post,modern-method-dmpa-sc").commit()
        val opened = start(Intent(app, MainActivity::class.java))
        assertEquals(R.id.postFragment, opened.destination())
        assertTrue("DMPA-SC for providers" in visibleTexts(opened))
        assertEquals("", pendingPage())
    }

    @Test
    fun notificationListAndDetail() {
        val main = signIn("N", "09450000204")
        main.tab(R.id.navigation_bottom_notifications)
        settle()
        val list = main.findViewById<RecyclerView>(R.id.rvNotificationView)
        // Waits until the adapter holds all three notifications before reading texts.
        settle { (list.adapter?.itemCount ?: 0) == 3 }
        // Filtering keeps the titles in screen order, so this also checks the order of the list.
        assertEquals(listOf("DMPA-SC training", "New post on implants", "Welcome to MiLady"),
            visibleTexts(main).filter { it in setOf("DMPA-SC training", "New post on implants", "Welcome to MiLady") })

        // Position 1 is the middle entry, New post on implants.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.llNotificationLayout).performClick()
        settle()
        assertEquals(R.id.notificationDetailFragment, main.destination())
        assertEquals(main.getString(R.string.notifications), main.barTitle())
        assertEquals("New post on implants", main.findViewById<TextView>(R.id.notificationTitle).text.toString())
        assertEquals("Read about implants.", main.findViewById<TextView>(R.id.notificationMessage).text.toString())
    }
}
