/*
 * Tests the DMPA re-injection screening tool reached from the library's Tools tab. yes, no and
 * groups hold the twelve questions' Yes buttons, No buttons and RadioGroups in question order, so
 * index i is question i+1. Each tap idles the main looper so the fragment reacts before the next
 * step, and result reads and dismisses the latest dialog, letting a test chain answers and checks.
 * The expected outcomes show the rules: a No to question 1 or a Yes to any of questions 2 to 12
 * brings a dialog at once, and Submit judges the whole form.
 */
package com.jalvovel.milady.feature.library

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.jalvovel.milady.AppTest
import com.jalvovel.milady.R
import com.jalvovel.milady.entry.main.awaitReferenceData
import com.jalvovel.milady.feature.library.tools.ReinjectionCheckListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class ReinjectionCheckListTest : AppTest() {
    private val context get() = RuntimeEnvironment.getApplication()
    private val yes = listOf(R.id.rbOneYes, R.id.rbTwoYes, R.id.rbThreeYes, R.id.rbFourYes, R.id.rbFiveYes, R.id.rbSixYes,
        R.id.rbSevenYes, R.id.rbEightYes, R.id.rbNineYes, R.id.rbTenYes, R.id.rbElevenYes, R.id.rbTwelveYes)
    private val no = listOf(R.id.rbOneNo, R.id.rbTwoNo, R.id.rbThreeNo, R.id.rbFourNo, R.id.rbFiveNo, R.id.rbSixNo,
        R.id.rbSevenNo, R.id.rbEightNo, R.id.rbNineNo, R.id.rbTenNo, R.id.rbElevenNo, R.id.rbTwelveNo)
    private val groups = listOf(R.id.rgOne, R.id.rgTwo, R.id.rgThree, R.id.rgFour, R.id.rgFive, R.id.rgSix, R.id.rgSeven,
        R.id.rgEight, R.id.rgNine, R.id.rgTen, R.id.rgEleven, R.id.rgTwelve)

    private fun current(a: Activity): Fragment? =
        ((a as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Signs in as a provider and opens the checklist from the library's Tools tab. */
    private fun openChecklist(phone: String): Activity {
        val main = signIn("P", phone)
        settle(20_000) { main.findViewById<View>(R.id.btnLibrary)?.isShown == true }
        awaitReferenceData()
        main.findViewById<View>(R.id.btnLibrary).performClick()
        // Waits until the pager exists before selecting the Tools tab at position 1.
        settle { frames(); main.findViewById<ViewPager2>(R.id.libraryPager) != null }
        main.findViewById<TabLayout>(R.id.libraryTabLayout).getTabAt(1)!!.select()
        // Each poll advances 50 ms and clicks the first card once it is the re-injection
        // checklist, repeating until the checklist fragment is current; the click sits inside the
        // loop because the page may not be laid out on earlier polls.
        settle {
            frames()
            val pager = main.findViewById<ViewPager2>(R.id.libraryPager)
            val rv = pager?.let { (it.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(it.currentItem) }
                ?.itemView?.findViewById<RecyclerView>(R.id.rv_library_item)
            val card = rv?.getChildAt(0)?.findViewById<View>(R.id.libraryCardView)
            if (card?.findViewById<TextView>(R.id.fileName)?.text == "DMPA Re-injection Screening CheckList") card.performClick()
            current(main) is ReinjectionCheckListFragment
        }
        return main
    }

    private fun tap(main: Activity, id: Int) {
        main.findViewById<View>(id).performClick()
        // idle runs everything already due on the main looper, so a dialog raised by this click
        // exists when result is called.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The message of the dialog shown last; OK closes it. */
    private fun result(): String {
        val dialog = ShadowDialog.getLatestDialog()
        // Fails if the latest dialog was already dismissed, so each result call needs a new dialog
        // to read.
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<TextView>(R.id.dialogReinjectionMessage).text.toString()
        dialog.findViewById<View>(R.id.dialogButtonOK).performClick()
        return message
    }

    /**
     * True only when no RadioGroup has a checked button, i.e. the form was reset.
     */
    private fun cleared(main: Activity) = groups.all { main.findViewById<RadioGroup>(it).checkedRadioButtonId == View.NO_ID }

    @Test
    fun aClientWhoMeetsEveryConditionCanHaveTheInjection() {
        val main = openChecklist("09450000201")
        assertEquals(context.getString(R.string.library_opening_dmpa_reinjection_screening_tool), ShadowToast.getTextOfLatestToast())
        // Yes to question 1 and No to questions 2 to 12 is the combination expected to give the
        // can-give result.
        tap(main, yes[0])
        no.drop(1).forEach { tap(main, it) }
        tap(main, R.id.btnSubmit)
        assertEquals(context.getString(R.string.can_give_dmap_injection), result())
        assertTrue(cleared(main))
    }

    @Test
    fun eachAnswerLeadsToItsResult() {
        val main = openChecklist("09450000202")
        val doNotGive = context.getString(R.string.do_not_give_dmpa_injection)
        val screen = context.getString(R.string.screen_women_before_next_injection)
        // Question 1 answered No: do not give, and the other answers are cleared.
        tap(main, no[1])
        tap(main, no[0])
        assertEquals(doNotGive, result())
        assertTrue(groups.drop(1).all { main.findViewById<RadioGroup>(it).checkedRadioButtonId == View.NO_ID })
        // Questions 2 to 12 answered Yes: screen first; changing the answer to No keeps the form.
        for (i in 1..11) {
            tap(main, yes[i])
            assertEquals(screen, result())
        }
        tap(main, yes[0])
        no.drop(1).forEach { tap(main, it) }
        // Yes to question 7 (index 6) shows the dialog at once but keeps the answers; Submit then
        // rejects the form.
        tap(main, yes[6])
        assertEquals(screen, result())
        tap(main, R.id.btnSubmit)
        assertEquals(doNotGive, result())
        assertTrue(cleared(main))
        // An unanswered question: do not give.
        tap(main, yes[0])
        // drop(2) skips indexes 0 and 1, so question 2 stays unanswered.
        no.drop(2).forEach { tap(main, it) }
        tap(main, R.id.btnSubmit)
        assertEquals(doNotGive, result())
        // An answer changed from Yes to No counts as No.
        tap(main, yes[0])
        no.drop(1).forEach { tap(main, it) }
        tap(main, yes[4])
        // The dialog raised by the Yes to question 5 is dismissed unread; switching that answer
        // back to No lets the form pass on Submit.
        result()
        tap(main, no[4])
        tap(main, R.id.btnSubmit)
        assertEquals(context.getString(R.string.can_give_dmap_injection), result())
    }
}
