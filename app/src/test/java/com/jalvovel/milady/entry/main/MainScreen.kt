package com.jalvovel.milady.entry.main

import android.app.Activity
import android.app.AlertDialog.BUTTON_POSITIVE
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalvovel.milady.AppTest
import com.jalvovel.milady.R
import com.jalvovel.milady.entry.initial.InitialActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What the main-screen tests read and press on MainActivity: its navigation, bars, dialogs and what it stored. */
private fun Activity.host() = (this as AppCompatActivity).supportFragmentManager
    .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment

fun Activity.nav(): NavController = host().navController

fun Activity.destination(): Int? = nav().currentDestination?.id

fun Activity.screen(): Fragment = host().childFragmentManager.primaryNavigationFragment!!

fun Activity.barTitle(): String = findViewById<TextView>(R.id.tvBarTitle).text.toString()

/** Taps a bottom-navigation item. */
fun Activity.tab(itemId: Int) {
    findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = itemId
}

/** Taps a toolbar item. */
fun Activity.toolbarItem(itemId: Int) {
    findViewById<Toolbar>(R.id.toolbarMain).menu.performIdentifierAction(itemId, 0)
}

fun Activity.click(id: Int) = findViewById<View>(id).performClick()

fun latestDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

fun AlertDialog.message(): String = findViewById<TextView>(android.R.id.message)!!.text.toString()

fun AlertDialog.answer(button: Int) = getButton(button).performClick()

fun prefs(name: String): SharedPreferences =
    RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

/** The signed-in user the app keeps (auth/main_token), or null when none is. */
fun storedUser(): JSONObject? = prefs("auth").getString("main_token", null)?.let { JSONObject(it).optJSONObject("user") }

/** The last-updated dates the stand-in server gives. */
fun serverDates(): JSONObject = OkHttpClient().newCall(Request.Builder().url(AppTest.server.url() + "v1/getdatalastupdateddate").build())
    .execute().use { JSONObject(it.body!!.string()).getJSONObject("data") }

/** Waits until the reference-data sync the main screen started has stored the server's dates (after [checksBefore] earlier checks). */
fun AppTest.awaitReferenceData(checksBefore: Int = 0) {
    settle(20_000) {
        AppTest.server.hits("GET /v1/getdatalastupdateddate") >= checksBefore + 2 &&
            prefs("mi_Lady_app").getString("ref_data_post_last_date", "") == serverDates().getString("postLastDate")
    }
    Thread.sleep(300)
    settle()
}

/** Opens the settings tab. */
fun AppTest.settings(main: Activity): PreferenceFragmentCompat {
    main.tab(R.id.navigation_bottom_settings)
    settle()
    return main.screen() as PreferenceFragmentCompat
}

/** Taps the settings row of [key]. */
fun AppTest.press(settings: PreferenceFragmentCompat, key: String) {
    val list = settings.listView
    val position = (list.adapter as PreferenceGroup.PreferencePositionCallback).getPreferenceAdapterPosition(key)
    list.scrollToPosition(position)
    settle()
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    settle()
}

/** Deletes the signed-in account in Settings and checks the app returns to its entry screens. */
fun AppTest.deleteAccount(main: Activity) {
    press(settings(main), "deleteAccount")
    assertEquals(main.getString(R.string.are_you_sure_to_delete_account), latestDialog().message())
    latestDialog().answer(BUTTON_POSITIVE)
    settle { shadowOf(main).peekNextStartedActivity() != null }
    assertEquals(InitialActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    assertEquals(main.getString(R.string.account_remove_successfully), ShadowToast.getTextOfLatestToast())
    assertNull(storedUser())
}
