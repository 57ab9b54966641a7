/*
 * Drives MainActivity's reproductive anatomy screens under Robolectric, using ContentAppTest's
 * helpers to sign in, tap and run the main looper. The first test loads the female page into a
 * WebView and calls the page's JavaScript bridge object directly, as the page's script would. It
 * then checks the info dialog this opens, and compares the image's matrix scale before and after a
 * synthesized double tap. It ends by switching to the male page. The second test opens the dialog,
 * recreates the activity and expects the dialog back with the same texts.
 */
package com.jalvovel.milady.feature.content

import android.graphics.Matrix
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.jalvovel.milady.R
import com.jalvovel.milady.entry.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AnatomyTest : ContentAppTest() {

    /**
     * Reads the horizontal scale entry of the image's 3x3 matrix, which is enough to compare zoom
     * levels when scaling is uniform.
     */
    private fun scale(image: ImageView) = FloatArray(9).also { image.imageMatrix.getValues(it) }[Matrix.MSCALE_X]

    private fun doubleTap(view: View) {
        val start = SystemClock.uptimeMillis()
        // Both taps land on the view's centre.
        val (x, y) = view.width / 2f to view.height / 2f
        // Event times: down at 0 ms, up at 50, second down at 150 and up at 200, giving two taps
        // 150 ms apart.
        listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP, 150L to MotionEvent.ACTION_DOWN, 200L to MotionEvent.ACTION_UP)
            .forEach { (t, action) ->
                val down = if (t < 150) start else start + 150
                // All four events are dispatched at once; only their timestamps, not real waiting,
                // space them apart.
                view.dispatchTouchEvent(MotionEvent.obtain(down, start + t, action, x, y, 0))
            }
        // Runs the looper for one 200 ms step so the zoom is applied before the scale is read.
        await { true }
    }

    /** C10: the female and male pages; a tapped part opens its info; the image zooms on a double tap. */
    @Test
    fun anatomyPagesShowAPartsInfoAndTheImageZooms() {
        // Each test signs in with its own phone number.
        signInWithData("N", "09450000601")
        tap(R.id.btnNormalReproductiveAnatomy)
        assertEquals("Reproductive Anatomy", barTitle)
        tap(R.id.btnFemale)
        val webView = main.findViewById<WebView>(R.id.reproductiveWebView)
        assertEquals("file:///android_asset/female_reproductive_en.html", shadowOf(webView).lastLoadedUrl)
        // The asset's script must call Android.showContentDialog, the name under which the bridge
        // below is looked up.
        assertTrue(main.assets.open("female_reproductive_en.html").reader().readText().contains("Android.showContentDialog("))
        assertEquals("Female Reproductive Anatomy", text(R.id.tvTitle))

        // The page's script calls its bridge when a part is tapped.
        val page = shadowOf(webView).getJavascriptInterface("Android") as ReproductiveAnatomyFragment.AnatomyWebAppInterface
        page.showContentDialog("Ovaries", "Two small organs, one on each side of the uterus.")
        // The dialog shows only after the main looper runs, so the test waits for it rather than
        // asserting at once.
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val info = ShadowDialog.getLatestDialog()
        assertEquals("Ovaries", info.findViewById<TextView>(R.id.tvAnatomyLabel).text.toString())
        assertEquals("Two small organs, one on each side of the uterus.", info.findViewById<TextView>(R.id.tvAnatomyDescription).text.toString())
        // The close icon must dismiss the dialog, which the wait below checks.
        info.findViewById<View>(R.id.ivExitAnatomy).performClick()
        await { !info.isShowing }

        val image = main.findViewById<ImageView>(R.id.anatomyImageView)
        val fitted = scale(image)
        doubleTap(image)
        // The double tap must double the fitted scale, within a tolerance of 0.001.
        assertEquals(2 * fitted, scale(image), 0.001f)

        tap(R.id.btnGoBack)
        // Going back shows the female/male choice again.
        assertTrue(main.findViewById<View>(R.id.btnMale).isShown)
        tap(R.id.btnMale)
        assertEquals("file:///android_asset/male_reproductive_en.html", shadowOf(webView).lastLoadedUrl)
        assertEquals("Male Reproductive Anatomy", text(R.id.tvTitle))
        // Once the male page is open, the female button is no longer shown.
        assertFalse(main.findViewById<View>(R.id.btnFemale).isShown)
    }

    /** A part's info stays open, with its texts, when the screen is rotated. */
    @Test
    fun aPartsInfoSurvivesARotation() {
        signInWithData("N", "09450000602")
        tap(R.id.btnNormalReproductiveAnatomy)
        tap(R.id.btnFemale)
        val webView = main.findViewById<WebView>(R.id.reproductiveWebView)
        (shadowOf(webView).getJavascriptInterface("Android") as ReproductiveAnatomyFragment.AnatomyWebAppInterface)
            .showContentDialog("Ovaries", "Two small organs.")
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        // recreate destroys the activity and builds a new one, so main is reassigned from
        // current(); the old reference points at the destroyed instance.
        main.recreate()
        main = current() as MainActivity
        // The wait is for the dialog shown by the new activity.
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Ovaries", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvAnatomyLabel).text.toString())
        assertEquals("Two small organs.", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvAnatomyDescription).text.toString())
    }
}
