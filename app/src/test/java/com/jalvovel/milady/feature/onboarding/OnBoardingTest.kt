/*
 * Checks onboarding on the initial screen when the walkthrough has not been seen. A three-slide
 * ViewPager2 can be moved to its last slide by setting currentItem, then the test navigates to
 * registration, back to onboarding and on to login.
 */
package com.jalvovel.milady.feature.onboarding

import androidx.viewpager2.widget.ViewPager2
import com.jalvovel.milady.R
import com.jalvovel.milady.feature.authentication.AuthTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OnBoardingTest : AuthTest() {

    @Test
    fun slidesThenLoginOrRegister() {
        val initial = openInitial(walkThroughSeen = false)
        val slider = initial.findViewById<ViewPager2>(R.id.slider)
        assertEquals(3, slider.adapter!!.itemCount)
        assertTrue(visibleTexts(initial).contains(initial.getString(R.string.first_slide_title)))
        slider.currentItem = 2
        settle()
        assertTrue(visibleTexts(initial).contains(initial.getString(R.string.third_slide_title)))

        click(initial, R.id.btnRegister)
        assertEquals(R.id.registerCountrySelectionFragment, screen(initial))
        click(initial, R.id.btnGoBackLogin)
        assertEquals(R.id.onBoardingFragment, screen(initial))
        click(initial, R.id.btnLogin)
        assertEquals(R.id.loginFragment, screen(initial))
    }
}
