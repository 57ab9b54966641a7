/*
 * Signs a provider in with content data, opens the wheel screen, and checks its title and the
 * bundled English asset page loaded into the WebView. It then checks that the page has content and
 * that the loading bar hides on page finish.
 */
package com.jalvovel.milady.feature.whowheel

import android.view.View
import android.webkit.WebView
import com.jalvovel.milady.R
import com.jalvovel.milady.feature.content.ContentAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class WhoWheelTest : ContentAppTest() {

    /** C11: a provider opens the WHO MEC wheel page; the loading bar goes when the page has loaded. */
    @Test
    fun providerOpensTheWhoWheel() {
        signInWithData("P", "09450000701")
        tap(R.id.btnWhoWheel)
        assertEquals(R.id.whowheelFragment, destination)
        assertEquals("WHO MEC Wheel", barTitle)
        val webView = main.findViewById<WebView>(R.id.wvWhoWheel)
        val url = shadowOf(webView).lastLoadedUrl
        assertEquals("file:///android_asset/whowheel_en.html", url)
        assertTrue(main.assets.open("whowheel_en.html").reader().readText().isNotBlank())

        // The page is not loaded in this test, so the screen's own client is told the page
        // finished.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        assertEquals(View.GONE, main.findViewById<View>(R.id.whoWheelLoadingBar).visibility)
    }
}
