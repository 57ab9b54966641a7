package com.jalvovel.milady.feature.language

import android.content.Context
import android.widget.RadioButton
import com.jalvovel.milady.AppTest
import com.jalvovel.milady.R
import com.jalvovel.milady.entry.initial.InitialActivity
import org.junit.Assert.assertEquals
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

        val again = launchApp()
        again.findViewById<RadioButton>(R.id.rdMyanmar).performClick()
        assertTrue(next(again) is InitialActivity)
        assertEquals("my", again.getSharedPreferences("mi_Lady_app", Context.MODE_PRIVATE).getString("locale", null))
        assertEquals("my", Locale.getDefault().language)
    }
}
