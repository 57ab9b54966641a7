/*
 * Signs in as a normal user ("N") or a provider ("P") and checks MainActivity's shell: bar
 * colours, theme, titles, home sections and where they lead, the messenger link and the
 * reference-data sync. A second user type is reached by clearing the auth preferences and signing
 * in again, which launches a new activity. Each sign-in uses its own phone number, since the
 * server keeps its accounts for the whole class. Sync tests compare the server's hit counts before
 * and after a step to tell whether a download happened.
 */
package com.jalvovel.milady.entry.main

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.jalvovel.milady.AppTest
import com.jalvovel.milady.R
import com.jalvovel.milady.data.room.db.AppDatabase
import com.jalvovel.milady.entry.initial.InitialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MainShellTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Works only while the view's background is a ColorDrawable; any other drawable throws
     * ClassCastException.
     */
    private fun background(main: Activity, id: Int) = (main.findViewById<View>(id).background as ColorDrawable).color

    /**
     * Resolves colorPrimary in the activity's own theme, so the check sees the theme the activity
     * applied for the user type.
     */
    private fun primary(main: Activity) = TypedValue().also { main.theme.resolveAttribute(R.attr.colorPrimary, it, true) }.data

    /**
     * isShown is false when the view or any ancestor is not visible, so a hidden container hides
     * its buttons too.
     */
    private fun shown(main: Activity, id: Int) = main.findViewById<View>(id).isShown

    /**
     * Counts rows with plain SQL through Room's open helper, without going through a DAO.
     */
    private fun postsStored() = AppDatabase.getInstance(app).openHelper.readableDatabase
        .query("select count(*) from posts").use { it.moveToFirst(); it.getInt(0) }

    /** Home again (bottom navigation), which checks the reference data; returns once the check is answered. */
    private fun homeAgain(main: Activity) {
        // Counts the date checks before the tap, so the wait ends only on a check this tap caused.
        // The sleep and second settle give work started by the answer time to reach the main
        // looper.
        val checks = server.hits("GET /v1/getdatalastupdateddate")
        main.tab(R.id.homeFragment)
        settle { server.hits("GET /v1/getdatalastupdateddate") > checks }
        Thread.sleep(300)
        settle()
    }

    /**
     * Clearing the whole auth file drops main_token, so the next start sees no signed-in user.
     */
    private fun signOut() = prefs("auth").edit().clear().commit()

    @Test
    fun barsThemeAndTabsFollowTheUserType() {
        val main = signIn("N", "09450000101")
        assertEquals(main.getColor(R.color.pink_milady), background(main, R.id.toolbarMain))
        assertEquals(main.getColor(R.color.pink_milady), background(main, R.id.nav_view))
        assertEquals(main.getColor(R.color.n_primaryColor), primary(main))
        // Each bottom item's id is also its destination id. Home comes last, so the loop leaves
        // the activity on home.
        for ((item, title) in listOf(R.id.navigation_bottom_search to R.string.search,
                R.id.navigation_bottom_notifications to R.string.notifications,
                R.id.navigation_bottom_settings to R.string.setting, R.id.homeFragment to R.string.slogan_name)) {
            main.tab(item)
            settle()
            assertEquals(item, main.destination())
            assertEquals(main.getString(title), main.barTitle())
        }

        signOut()
        val provider = signIn("P", "09450000102")
        // Only the colours are read through the first activity; they are resource lookups, and the
        // views checked belong to the new provider activity.
        assertEquals(main.getColor(R.color.purple_milady), background(provider, R.id.toolbarMain))
        assertEquals(main.getColor(R.color.purple_milady), background(provider, R.id.nav_view))
        assertEquals(main.getColor(R.color.p_primaryColor), primary(provider))
    }

    @Test
    fun titlePerDestination() {
        val main = signIn("N", "09450000108")
        for ((destination, title) in listOf(R.id.userProfileFragment to R.string.userProfile, R.id.fragment_aboutus to R.string.about,
                R.id.reproductiveAnatomyFragment to R.string.reproductive_anatomy, R.id.serviceDirectoryFragment to R.string.service_directory,
                R.id.notificationDetailFragment to R.string.notifications, R.id.downloadFragment to R.string.slogan_name)) {
            // Navigates through the NavController, not through the UI. The bottom bar must stay
            // visible on every destination.
            main.nav().navigate(destination)
            settle()
            assertEquals(main.getString(title), main.barTitle())
            assertTrue(shown(main, R.id.nav_view))
        }
    }

    @Test
    fun referenceDataFillsTheDatabaseAndUnchangedDatesDownloadNothing() {
        AppDatabase.getInstance(app).clearAllTables()
        val main = signIn("N", "09450000103")
        // awaitReferenceData returns once the stored post date equals the server's. The category
        // date must then match too.
        awaitReferenceData()
        assertTrue(postsStored() > 0)
        assertEquals(serverDates().getString("postCategoryLastDate"), prefs("mi_Lady_app").getString("ref_data_post_category_last_date", ""))
        main.click(R.id.btnNormalFPOverview)
        // The category text comes from the rows just stored in Room.
        settle { "Modern methods" in visibleTexts(main) }

        val downloads = server.hits("GET /v1/ref/n")
        val checks = server.hits("GET /v1/getdatalastupdateddate")
        // Launching again reaches MainActivity directly, because the user is still signed in.
        // awaitReferenceData(checks) waits for at least two date checks after the earlier ones,
        // and the /v1/ref/n count must not change.
        val again = next(launchApp())
        assertTrue(again is MainActivity)
        awaitReferenceData(checks)
        assertEquals(downloads, server.hits("GET /v1/ref/n"))
    }

    @Test
    fun referenceDatesComparedPerUserType() {
        val main = signIn("N", "09450000104")
        awaitReferenceData()
        val downloads = server.hits("GET /v1/ref/n")
        // A normal user's data holds no lessons or questions: their dates alone download nothing.
        prefs("mi_Lady_app").edit().putString("ref_data_lesson_last_date", "2000-01-01 00:00:00")
            .putString("ref_data_question_last_date", "2000-01-01 00:00:00").commit()
        homeAgain(main)
        assertEquals(downloads, server.hits("GET /v1/ref/n"))
        prefs("mi_Lady_app").edit().putString("ref_data_post_last_date", "2000-01-01 00:00:00").commit()
        homeAgain(main)
        settle { server.hits("GET /v1/ref/n") == downloads + 1 }

        signOut()
        val checks = server.hits("GET /v1/getdatalastupdateddate")
        val provider = signIn("P", "09450000105")
        awaitReferenceData(checks)
        val providerDownloads = server.hits("GET /v1/ref/p")
        // For a provider, an old lesson date does trigger a /v1/ref/p download. The /v1/ref/n
        // count stays at the normal user's downloads + 1.
        prefs("mi_Lady_app").edit().putString("ref_data_lesson_last_date", "2000-01-01 00:00:00").commit()
        homeAgain(provider)
        settle { server.hits("GET /v1/ref/p") == providerDownloads + 1 }
        assertEquals(downloads + 1, server.hits("GET /v1/ref/n"))
    }

    @Test
    fun homeShowsTheSectionsOfEachUserType() {
        val main = signIn("N", "09450000106")
        assertTrue(shown(main, R.id.normal_user_container))
        assertFalse(shown(main, R.id.health_provider_container))
        assertTrue(shown(main, R.id.btnNormalServiceDirectory))
        // ViewModelProvider on the activity returns the activity-scoped instance, so selectItem
        // changes the state the home screen observes. userType must already hold a value.
        val viewModel = ViewModelProvider(main as ComponentActivity)[MainViewModel::class.java]
        // The service directory is for users in Myanmar only.
        viewModel.selectItem(viewModel.userType.value!!.copy(countryCode = "TH"))
        settle()
        assertFalse(shown(main, R.id.btnNormalServiceDirectory))

        signOut()
        val provider = signIn("P", "09450000107")
        assertFalse(shown(provider, R.id.normal_user_container))
        assertTrue(shown(provider, R.id.health_provider_container))
        assertTrue(shown(provider, R.id.btnServiceDirectory))
    }

    @Test
    fun homeSectionsOpenTheirScreens() {
        val main = signIn("N", "09450000109")
        for ((button, destination) in listOf(R.id.btnNormalFPOverview to R.id.postCategoryFragment,
                R.id.btnNormalDecisionMaking to R.id.decisionMakingFragment, R.id.btnNormalServiceDirectory to R.id.serviceDirectoryFragment)) {
            main.click(button)
            settle()
            assertEquals(destination, main.destination())
            // Popping back to home before the next button means each button is pressed from the
            // home screen.
            main.nav().popBackStack()
            settle()
        }

        signOut()
        val provider = signIn("P", "09450000110")
        for ((button, destination) in listOf(R.id.btnTraining to R.id.trainingHomeFragment, R.id.btnLibrary to R.id.libraryFragment,
                R.id.btnWhoWheel to R.id.whowheelFragment)) {
            provider.click(button)
            settle()
            assertEquals(destination, provider.destination())
            provider.nav().popBackStack()
            settle()
        }
    }

    @Test
    fun signedOutUserIsSentBackToTheEntryScreens() {
        signOut()
        // Started directly with no stored user, MainActivity must hand over to InitialActivity and
        // finish itself.
        val main = start(Intent(app, MainActivity::class.java))
        assertEquals(InitialActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun aboutOpensFromHome() {
        val main = signIn("N", "09450000111")
        main.click(R.id.btnNormalAbout)
        settle()
        assertEquals(R.id.fragment_aboutus, main.destination())
        assertEquals(main.getString(R.string.about), main.barTitle())
        assertTrue(main.findViewById<TextView>(R.id.tvAboutUsContent).text.contains("MiLady gives women"))
    }

    @Test
    fun messengerLinkAsksThenOpensMessenger() {
        val main = signIn("N", "09450000112")
        main.toolbarItem(R.id.menuMessenger)
        assertEquals(main.getString(R.string.are_you_sure_to_go_milady_messenger), latestDialog().message())
        // The negative answer must start nothing. The positive one must start ACTION_VIEW on the
        // link and show the redirect toast.
        latestDialog().answer(android.app.AlertDialog.BUTTON_NEGATIVE)
        settle()
        assertNull(shadowOf(main).nextStartedActivity)

        main.toolbarItem(R.id.menuMessenger)
        latestDialog().answer(android.app.AlertDialog.BUTTON_POSITIVE)
        settle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("http://m.me/sample.page", intent.dataString)
        assertEquals(main.getString(R.string.redirecting_milady_messenger_chat_box), ShadowToast.getTextOfLatestToast())
    }
}
