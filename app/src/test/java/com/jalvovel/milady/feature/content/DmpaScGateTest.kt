package com.jalvovel.milady.feature.content

import android.content.DialogInterface
import android.widget.TextView
import com.jalvovel.milady.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DmpaScGateTest : ContentAppTest() {

    /** C3: a provider opening the DMPA-SC post is asked to take the training first. */
    @Test
    fun providerIsAskedToLearnInTheTrainingFirst() {
        signInWithData("P", "09450000201")
        tap(R.id.btnFPOverview)
        tapRow(R.id.rvPostOverview, "Modern methods")
        assertEquals("Would you like to learn about DMPA-SC in the virtual training?", dialogMessage)

        answer(DialogInterface.BUTTON_NEGATIVE)
        assertNull(dialog)
        assertEquals(R.id.postCategoryFragment, destination)

        tapRow(R.id.rvPostOverview, "Modern methods")
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(R.id.trainingHomeFragment, destination)
    }

    /** The gate is for providers only: a normal user opens the DMPA-SC post itself. */
    @Test
    fun normalUserReadsTheDmpaScPostWithoutTheGate() {
        signInWithData("N", "09450000202")
        tap(R.id.btnNormalFPOverview)
        tapRow(R.id.rvPostOverview, "Modern methods")
        tapRow(R.id.rvPostOverview, "DMPA-SC")
        assertNull(dialog)
        assertEquals(R.id.postFragment, destination)
        assertEquals("DMPA-SC", main.findViewById<TextView>(R.id.tvPostTitle).text.toString())
    }
}
