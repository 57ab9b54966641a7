/*
 * Checks the first launch. The language screen offers English and Myanmar, and picking one stores
 * its code under "locale" in the mi_Lady_app preferences, changes the default locale and opens
 * InitialActivity in that language. Each launchApp call shows the language radio buttons again, so
 * one test can pick English, then Myanmar, then English, comparing the labels shown after each
 * pick.
 */
package com.jalvovel.milady.feature.language

import android.content.Context
import android.widget.RadioButton
import com.jalvovel.milady.AppTest
import com.jalvovel.milady.R
import com.jalvovel.milady.entry.initial.InitialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Locale

class StartTest : AppTest() {

    @Test
    fun startShowsTheLanguageChoiceAndEnglishOpensInitialActivity() {
        val activity = launchApp()
        assertTrue(activity is LanguageActivity)
        assertTrue(visibleTexts(activity).containsAll(listOf("English", "Myanmar")))

        activity.findViewById<RadioButton>(R.id.rdEnglish).performClick()

        val next = next(activity)
        assertTrue(next is InitialActivity)
        assertEquals("en", activity.getSharedPreferences("mi_Lady_app", Context.MODE_PRIVATE).getString("locale", null))
        assertTrue(visibleTexts(next).contains("Register"))

        val again = launchApp()
        again.findViewById<RadioButton>(R.id.rdMyanmar).performClick()
        val myanmar = next(again)
        assertTrue(myanmar is InitialActivity)
        assertEquals("my", again.getSharedPreferences("mi_Lady_app", Context.MODE_PRIVATE).getString("locale", null))
        // The choice changes the process-wide default Locale as well as the stored preference.
        assertEquals("my", Locale.getDefault().language)
        // The next screen's labels turn Myanmar, and English brings them back.
        assertTrue(visibleTexts(myanmar).contains("စာရင်းသွင်းရန်"))
        assertFalse(visibleTexts(myanmar).contains("Register"))

        val english = launchApp()
        english.findViewById<RadioButton>(R.id.rdEnglish).performClick()
        assertTrue(visibleTexts(next(english)).contains("Register"))
    }
}
