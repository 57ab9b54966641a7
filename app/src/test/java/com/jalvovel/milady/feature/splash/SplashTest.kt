/*
 * Follows the entry flow over three launches. On a first start with the walkthrough unseen,
 * onboarding shows and its login button leads to login. A second launch, after English is picked,
 * goes straight to login. Once signIn has stored a user, the initial activity hands off to
 * MainActivity.
 */
package com.jalvovel.milady.feature.splash

import com.jalvovel.milady.R
import com.jalvovel.milady.entry.initial.InitialActivity
import com.jalvovel.milady.entry.main.MainActivity
import com.jalvovel.milady.feature.authentication.AuthTest
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class SplashTest : AuthTest() {

    @Test
    fun splashShowsOnboardingOnFirstStartThenLoginThenTheAppOnceSignedIn() {
        val first = openInitial(walkThroughSeen = false)
        assertEquals(R.id.onBoardingFragment, screen(first))
        click(first, R.id.btnLogin)
        assertEquals(R.id.loginFragment, screen(first))

        // the walkthrough was watched: the next start goes straight to the login
        val second = launchApp().also { click(it, R.id.rdEnglish) }.let { next(it) }
        // waitFor is used because the second launch reaches login only after its navigation runs.
        waitFor(second, R.id.loginFragment)

        signIn()
        val signedIn = start(Intent(RuntimeEnvironment.getApplication(), InitialActivity::class.java))
        assertEquals(MainActivity::class.java.name, shadowOf(signedIn).nextStartedActivity.component!!.className)
    }
}
