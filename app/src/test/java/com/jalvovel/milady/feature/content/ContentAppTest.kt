package com.jalvovel.milady.feature.content

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.jalvovel.milady.AppTest
import com.jalvovel.milady.R
import com.jalvovel.milady.data.room.db.AppDatabase
import com.jalvovel.milady.entry.main.MainActivity
import com.jalvovel.milady.entry.main.MainViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The content screens' tests: signed in with the reference data in Room, moving through MainActivity's screens. */
abstract class ContentAppTest : AppTest() {

    lateinit var main: MainActivity
    val db: AppDatabase get() = AppDatabase.getInstance(RuntimeEnvironment.getApplication())

    /** Signs in and waits until the main screen has synced the reference data into Room. */
    fun signInWithData(userType: String, phone: String) {
        main = signIn(userType, phone) as MainActivity
        settle { db.postDao().getTotalPosts() > 0 && db.postCategoryDao().getTotalCategories() > 0 }
    }

    /** The fragment shown in the main screen's navigation host. */
    val screen: Fragment
        get() = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    val destination: Int get() = (screen.parentFragment as NavHostFragment).navController.currentDestination!!.id

    val barTitle: String get() = main.findViewById<TextView>(R.id.tvBarTitle).text.toString()

    /** Runs the main looper, letting time pass (layout frames, delayed handlers), until [done] holds. */
    fun await(done: () -> Boolean) = settle {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        done()
    }

    fun tap(id: Int) {
        main.findViewById<View>(id).performClick()
        await { true }
    }

    fun back() {
        main.onBackPressedDispatcher.onBackPressed()
        await { true }
    }

    /** The first text of each row the list shows. */
    fun rows(listId: Int): List<String> {
        val list = screen.requireView().findViewById<RecyclerView>(listId)
        return (0 until list.childCount).map { texts(list.getChildAt(it)).first().text.toString() }
    }

    /** Waits for the list to show [title] (or exactly the rows [expected]) and taps it. */
    fun tapRow(listId: Int, title: String, expected: List<String>? = null) {
        await { if (expected == null) title in rows(listId) else expected == rows(listId) }
        val list = screen.requireView().findViewById<RecyclerView>(listId)
        (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }.first { it.text.toString() == title }.performClick()
        await { true }
    }

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> if (view.isShown && view.text.isNotBlank()) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun text(id: Int): String = main.findViewById<TextView>(id).text.toString()

    /** Taps the bottom bar's item. */
    fun tapBottom(itemId: Int) {
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = itemId
        await { true }
    }

    /** Opens a post of Family planning > Modern methods from the normal user's home. */
    fun openPost(title: String) {
        tap(R.id.btnNormalFPOverview)
        tapRow(R.id.rvPostOverview, "Modern methods")
        tapRow(R.id.rvPostOverview, title)
    }

    /** The signed-in user's id on the server. */
    val userId: Int get() = ViewModelProvider(main)[MainViewModel::class.java].userType.value!!.id!!.toInt()

    /** The titles of the user's favourites the server holds. */
    fun serverFavourites(): List<String> {
        val json = call("GET", "v1/favorite/$userId").second
        return JsonParser.parseString(json).asJsonObject.getAsJsonArray("data").map { it.asJsonObject["title"].asString }
    }

    /** The alert dialog on screen, if any. */
    val dialog: AlertDialog? get() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    val dialogMessage: String? get() = dialog?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    fun answer(button: Int) {
        dialog!!.getButton(button).performClick()
        await { true }
    }
}
