package com.jalvovel.milady.feature.training

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.jalvovel.milady.AppTest
import com.jalvovel.milady.R
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy
import java.time.Duration

/** The training screens' helpers: a signed-in provider, the stand-in server's records of that provider, the shown screen. */
abstract class TrainingTest : AppTest() {
    companion object {
        private var accounts = 0
    }

    lateinit var main: Activity
    private val app get() = RuntimeEnvironment.getApplication()

    /** Signs a new provider in, waits for the training data in Room and records [done] tasks on the server. */
    fun provider(vararg done: String) {
        main = signIn("P", "0945" + (3000000 + ++accounts))
        settle(20_000) { app.getSharedPreferences("mi_Lady_app", Context.MODE_PRIVATE).getString("ref_data_question_last_date", "") != "" }
        record(*done)
    }

    /** Records tasks as done on the server, as the app's progress requests do. */
    fun record(vararg done: String) {
        done.forEach { task ->
            val ids = Regex("\\d+").findAll(task).map { it.value }.toList() + listOf("0", "0")
            api("PUT", "v1/provider/progress", """{"userId":${uid()},"lectureId":${ids[0]},"lessonId":${ids[1]},"taskName":"$task","isDone":1}""")
        }
    }

    /** Lessons done: lecture 1 (101, 102), lecture 2 (103, 104). */
    fun lessons(vararg ids: Int) = ids.map { "lectureId:${(it - 99) / 2},lessonId:$it" }.toTypedArray()

    /** Home -> Training -> Start training. */
    fun openLectures() {
        click(R.id.btnTraining)
        click(R.id.startTraining)
        settle { lectureCount() == 2 }
    }

    /** Back to the training home, and Start training again. */
    fun reopenLectures() {
        main.onBackPressed()
        settle()
        click(R.id.startTraining)
        settle { lectureCount() == 2 }
    }

    fun lectureCount() = main.findViewById<RecyclerView>(R.id.rvLectureView)?.adapter?.itemCount ?: 0

    fun lecture(position: Int): View {
        val list = main.findViewById<RecyclerView>(R.id.rvLectureView)
        list.scrollToPosition(position)
        settle { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun fragment(): Fragment = ((main as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    fun click(id: Int) {
        main.findViewById<View>(id).performClick()
        settle()
    }

    fun text(id: Int): String = main.findViewById<TextView>(id).text.toString()

    fun shown(id: Int): Boolean = main.findViewById<View>(id)?.isShown == true

    /** Lets [seconds] pass on the main looper's clock (timers, delayed handlers). */
    fun tick(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        settle()
    }

    /** Title and message of the latest dialog, if it is showing. */
    fun dialog(): List<String>? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { d ->
        listOf(R.id.alertTitle, android.R.id.message).map { d.findViewById<TextView>(it)?.text.toString() }
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun string(id: Int, vararg args: Any): String = app.getString(id, *args)

    fun uid(): Int = JSONObject(app.getSharedPreferences("auth", Context.MODE_PRIVATE).getString("main_token", null)!!)
        .getJSONObject("user").getString("id").toInt()

    /** The provider's task names recorded on the server. */
    fun serverTasks(): List<String> {
        val list = JSONObject(api("POST", "v1/provider/progress", """{"userId":${uid()},"taskName":""}""")).getJSONArray("data")
        return (0 until list.length()).map { list.getJSONObject(it).getString("taskName") }
    }

    fun serverProvider(): JSONObject = JSONObject(api("POST", "v1/provider", """{"userId":${uid()}}""")).getJSONObject("data")

    fun api(method: String, path: String, json: String): String = call(method, path, json).second

    /** A stand-in [type] for a view model called directly: every call answers what [answer] gives for its arguments. */
    @Suppress("UNCHECKED_CAST")
    fun <T> fake(type: Class<T>, answer: (Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, args -> answer(args ?: emptyArray()) } as T
}
