/*
 * Drives the service directory screen under Robolectric after signing in and waiting until the
 * main screen's sync has stored five entries. Helpers let main-looper time pass, set the stored
 * Myanmar font, open the screen from its home button, and read every adapter row by binding fresh
 * view holders instead of reading laid-out children. The tests cover the spinner filters, the
 * reset button, the typed search that runs only after a pause, rows inserted after the screen
 * opened, and leaving before a pending search runs. The view model's search methods are also
 * called directly, without the list.
 */
package com.jalvovel.milady.feature.serviceDirectory

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.jalvovel.milady.AppTest
import com.jalvovel.milady.R
import com.jalvovel.milady.data.room.db.AppDatabase
import com.jalvovel.milady.entry.main.awaitReferenceData
import com.jalvovel.milady.entry.main.destination
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class ServiceDirectoryTest : AppTest() {
    /**
     * Order matches the unfiltered list; synced compares only its size with the stored row count.
     */
    private val all = listOf("Chanayethazan Health Centre", "Pyigyidagun Clinic", "Mawlamyine Hospital FP Unit",
        "Kamayut Youth Clinic", "Taunggyi Family Planning Clinic")

    /**
     * Advances the main looper's clock by ms and runs every task due in that window, so delayed
     * work such as the search pause fires without real waiting.
     */
    private fun pause(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * commit writes at once rather than in the background, so a screen opened right after reads
     * the new font choice.
     */
    private fun font(name: String) = RuntimeEnvironment.getApplication().getSharedPreferences("mi_Lady_app", Context.MODE_PRIVATE)
        .edit().putString("mm_font", name).commit()

    private fun open(main: Activity): Activity {
        // The home button can take a while to appear after sign-in, so this wait has a larger
        // limit than the default.
        settle(20_000) { main.findViewById<View>(R.id.btnServiceDirectory)?.isShown == true }
        main.findViewById<View>(R.id.btnServiceDirectory).performClick()
        // Each pass lets 50 ms of looper time run so navigation can inflate the screen before its
        // list is looked up; main is returned because the screen lives inside that activity.
        settle { pause(50); main.findViewById<View>(R.id.rvServiceDirectory) != null }
        return main
    }

    /** Waits until the main screen's sync has stored the service directory. */
    private fun synced(main: Activity) = main.also {
        // Five stored rows mean the sync has finished writing the directory.
        settle { AppDatabase.getInstance(main).serviceDirectoryDao().getServiceDirectoryList().size == all.size }
    }

    /** The names the list shows (its rows, also those below the screen), as many as the count says. */
    private fun names(main: Activity): List<String> {
        // Runs pending main-looper work first so list updates posted by observers are applied
        // before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle()
        val rv = main.findViewById<RecyclerView>(R.id.rvServiceDirectory)
        val adapter = rv.adapter as ServiceDirectoryAdapter
        // The count label must agree with the adapter, so every call also checks it.
        assertEquals(adapter.itemCount.toString(), main.findViewById<TextView>(R.id.totalCount).text.toString())
        // Binding a new holder for each position also reads rows a RecyclerView would not lay out
        // below the screen.
        return (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(rv, 0).also { adapter.onBindViewHolder(it, position) }.nameTextView.text.toString()
        }
    }

    private fun select(main: Activity, spinner: Int, item: String) {
        val s = main.findViewById<Spinner>(spinner)
        // first throws if no item equals the text, failing the test at once; the three pauses let
        // the selection listener and the list update run.
        s.setSelection((0 until s.count).first { s.getItemAtPosition(it) == item })
        repeat(3) { pause(20) }
    }

    private fun items(main: Activity, spinner: Int) = main.findViewById<Spinner>(spinner).let { s -> (0 until s.count).map { s.getItemAtPosition(it) } }

    private fun type(main: Activity, text: String) = main.findViewById<EditText>(R.id.etSearch).setText(text)

    @Test
    fun listsFiltersByRegionAndTownshipAndSearchesTheTextTypedAfterAPause() {
        val main = synced(signIn("P", "09450000301"))
        font("UNICODE")
        open(main)
        assertEquals(all, names(main))
        // The first item of each spinner is its prompt, followed by the regions.
        assertEquals(listOf("တိုင်း/ပြည်နယ်ရွေးပါ", "Mandalay", "Mon", "Yangon", "ရှမ်း"), items(main, R.id.stateRegionSpinner))
        select(main, R.id.stateRegionSpinner, "Mandalay")
        // Sorted because the order of filtered rows is not asserted.
        assertEquals(listOf("Chanayethazan Health Centre", "Pyigyidagun Clinic"), names(main).sorted())
        assertEquals(listOf("မြို့နယ်ရွေးပါ", "Chanayethazan", "Pyigyidagun"), items(main, R.id.townshipSpinner))
        select(main, R.id.townshipSpinner, "Pyigyidagun")
        assertEquals(listOf("Pyigyidagun Clinic"), names(main))
        // Reset clears both spinners and shows the full list again.
        main.findViewById<View>(R.id.resetSearchImageButton).performClick()
        assertEquals(all, names(main))

        type(main, "Yan")
        // After 400 ms the list is still unfiltered, so the search waits longer than that; settle
        // then steps 100 ms at a time until the single Yangon entry shows.
        pause(400)
        assertEquals(all, names(main))
        settle { pause(100); names(main) == listOf("Kamayut Youth Clinic") }
        type(main, "Kachin")
        // No stored entry matches this text, so the list empties.
        settle { pause(100); names(main).isEmpty() }

        // A Zawgyi user's text is converted to Unicode before the search.
        main.onBackPressed()
        // The screen is left and reopened so the Zawgyi font stored next applies to the typed
        // text.
        settle()
        font("ZAWGYI")
        open(main)
        type(main, "\u101B\u103D\u1019\u1039\u1038")
        settle { pause(100); names(main) == listOf("Taunggyi Family Planning Clinic") }
    }

    /**
     * Entries that arrive after the screen opened with none are found by the text typed; leaving
     * within the search's pause runs no search on the gone screen.
     */
    @Test
    fun searchesEntriesThatArriveLaterAndLeavingDropsThePendingSearch() {
        // Reference data and the sync are awaited before the table is cleared, so the screen opens
        // on an empty table.
        val main = signIn("P", "09450000303")
        font("UNICODE")
        awaitReferenceData()
        synced(main)
        val dao = AppDatabase.getInstance(main).serviceDirectoryDao()
        // The synced rows are kept to be put back after the screen has opened with none.
        val entries = dao.getServiceDirectoryList()
        dao.removeAll()
        open(main)
        assertEquals(emptyList<String>(), names(main))
        // Rows are inserted before any text is typed, so the search must query what is stored when
        // it runs, not what the screen loaded on opening.
        dao.insertAll(entries)
        type(main, "Yan")
        settle { pause(100); names(main) == listOf("Kamayut Youth Clinic") }

        main.onBackPressed()
        settle()
        open(main)
        val failures = mutableListOf<Throwable>()
        // Collects any exception reaching this thread's uncaught handler while the pending
        // search's time passes.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> failures += e }
        type(main, "Mon")
        // Back is pressed right after typing, inside the search pause; 600 ms then lets any
        // pending search come due.
        main.onBackPressed()
        pause(600)
        // The handler is cleared before the asserts so a failure here does not leave it installed.
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(emptyList<Throwable>(), failures)
        assertEquals(R.id.homeFragment, main.destination())
    }

    @Test
    fun filtersByRegionTownshipAndText() {
        val main = open(synced(signIn("P", "09450000302")))
        // The model comes from the activity's provider so its searches can be called directly,
        // without the list.
        val vm = ViewModelProvider(main as AppCompatActivity)[ServiceDirectoryViewModel::class.java]
        fun search(region: String, township: String, term: String) =
            vm.searchServiceDirectoryByParameters(region, township, term).map { it.name }.sorted()
        // An empty township or text applies no such filter: Mandalay alone gives both Mandalay
        // entries, and "Clinic" narrows that to one.
        assertEquals(listOf("Chanayethazan Health Centre", "Pyigyidagun Clinic"), search("Mandalay", "", ""))
        assertEquals(listOf("Pyigyidagun Clinic"), search("Mandalay", "Pyigyidagun", ""))
        assertEquals(listOf("Pyigyidagun Clinic"), search("Mandalay", "", "Clinic"))
        // Lowercase "health" matches "Health Centre", so text matching ignores case.
        assertEquals(listOf("Chanayethazan Health Centre"), search("Mandalay", "Chanayethazan", "health"))
        assertEquals(emptyList<String>(), search("Mandalay", "Chanayethazan", "Clinic"))
        // The only Yangon entry is a clinic, so "Hospital" finds nothing there.
        assertEquals(emptyList<String>(), search("Yangon", "", "Hospital"))
        // With no region nothing is found; the text alone searches the region names.
        assertEquals(emptyList<String>(), search("", "", "Clinic"))
        // An empty observer is attached so the LiveData is active and gets a value to wait for.
        val byText = vm.searchServiceDirectory("an")
        byText.observeForever {}
        settle { byText.value != null }
        // "Taunggyi Family Planning Clinic" holds "an" yet is absent, while Pyigyidagun and
        // Kamayut, whose names lack it, are found: the match is on region, and Mandalay and Yangon
        // both hold "an".
        assertEquals(listOf("Chanayethazan Health Centre", "Kamayut Youth Clinic", "Pyigyidagun Clinic"), byText.value!!.map { it.name }.sorted())
    }
}
