/*
 * Tests search from the bottom-bar Search tab. Each text set in etSearch updates rvSearchPost,
 * which the test polls until it matches, and an empty result also shows a not-found toast. The
 * expected lists show that matching ignores case: IMP finds Implant, and i finds three titles.
 */
package com.jalvovel.milady.feature.search

import android.widget.EditText
import com.jalvovel.milady.R
import com.jalvovel.milady.feature.content.ContentAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class SearchTest : ContentAppTest() {

    /** C12: posts whose title holds the typed text are listed (none: "not found"); a found post opens. */
    @Test
    fun searchPostsByTitle() {
        signInWithData("N", "09450000801")
        tapBottom(R.id.navigation_bottom_search)
        assertEquals("Search", barTitle)
        val field = main.findViewById<EditText>(R.id.etSearch)

        field.setText("IMP")
        await { rows(R.id.rvSearchPost) == listOf("Implant") }
        field.setText("i")
        await { rows(R.id.rvSearchPost) == listOf("Copper IUD", "Withdrawal", "Implant") }
        field.setText("pill")
        await { rows(R.id.rvSearchPost).isEmpty() }
        assertEquals("The post was not found.", ShadowToast.getTextOfLatestToast())

        field.setText("Withdrawal")
        tapRow(R.id.rvSearchPost, "Withdrawal", listOf("Withdrawal"))
        assertEquals(R.id.postFragment, destination)
        assertEquals("Withdrawal", text(R.id.tvPostTitle))
    }
}
