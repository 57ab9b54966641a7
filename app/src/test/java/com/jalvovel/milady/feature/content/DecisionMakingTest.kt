/*
 * Walks the decision-making questionnaire by tapping answer buttons in order and reads the list of
 * methods it ends with. The first test taps a listed method and expects a message dialog while the
 * screen stays put, then opens another method's post. The second test checks one path after
 * another through a local helper that restarts the questionnaire each time. Each path yields
 * either its list of methods or null when the "no method" text is shown instead.
 */
package com.jalvovel.milady.feature.content

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalvovel.milady.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DecisionMakingTest : ContentAppTest() {

    /** C9: the answers give a list of methods; a method opens its post, or tells that its post is not found. */
    @Test
    fun questionnaireLeadsToTheMethodsPost() {
        signInWithData("N", "09450000501")
        tap(R.id.btnNormalDecisionMaking)
        assertEquals("Decision Making", barTitle)
        // Four answers in order: normal contraception, over three years, uses hormones, stop the
        // pill and get pregnant.
        listOf(R.id.normalContraception, R.id.yesOver3yrs, R.id.yesUseHormone, R.id.yesStopPillAndGetPregnant).forEach { tap(it) }

        tapRow(R.id.rvPostListView, "Hormonal IUD", listOf("Implant", "Hormonal IUD"))
        assertEquals("The post was not found.", dialogMessage)
        // cancel dismisses the dialog without pressing a button; the destination must stay on the
        // questionnaire.
        dialog!!.cancel()
        assertEquals(R.id.decisionMakingFragment, destination)

        tapRow(R.id.rvPostListView, "Implant")
        assertEquals(R.id.postFragment, destination)
        assertEquals("Implant", text(R.id.tvPostTitle))
    }

    /** The methods each path of answers leads to (null: the "no method" message). */
    @Test
    fun answersLeadToTheirMethods() {
        signInWithData("N", "09450000502")
        tap(R.id.btnNormalDecisionMaking)
        fun methods(vararg answers: Int): List<String>? {
            // Emergency first, so that choosing normal contraception starts the questionnaire again.
            tap(R.id.emergencyContraception)
            answers.forEach { tap(it) }
            // The "no method" text is checked before the list, so such a path returns null without
            // reading any rows.
            if (main.findViewById<View>(R.id.tvNoMethodFound).isShown) return null
            val list = main.findViewById<RecyclerView>(R.id.rvPostListView)
            // Waits until every adapter item is laid out as a child, since rows reads only the
            // list's attached children.
            await { list.childCount == list.adapter!!.itemCount }
            return rows(R.id.rvPostListView)
        }
        val normal = R.id.normalContraception

        // With no answers after the emergency tap, the list holds the emergency methods.
        assertEquals(listOf("Emergency Contraceptive Pill", "Copper IUD"), methods())
        assertEquals(listOf("Implant", "Hormonal IUD"), methods(normal, R.id.yesOver3yrs, R.id.yesUseHormone, R.id.yesStopPillAndGetPregnant))
        assertNull(methods(normal, R.id.yesOver3yrs, R.id.yesUseHormone, R.id.noStopPillAndGetPregnant))
        // Over three years without hormones leads to the complete-block question instead of the
        // pill question.
        assertEquals(listOf("Male Sterilization", "Female Sterilization"), methods(normal, R.id.yesOver3yrs, R.id.noUseHormone, R.id.yesCompleteBlock))
        assertEquals(listOf("Copper IUD"), methods(normal, R.id.yesOver3yrs, R.id.noUseHormone, R.id.noCompleteBlock))
        // Not over three years adds a fifth question, the do-it-yourself one, after the pill
        // question.
        assertEquals(listOf("Combined Oral Contraceptive Pill", "Progestogen-only Pill", "Contraceptive Patch", "Vaginal Ring"),
            methods(normal, R.id.noOver3yrs, R.id.yesUseHormone, R.id.yesStopPillAndGetPregnant, R.id.yesDIYMethod))
        assertNull(methods(normal, R.id.noOver3yrs, R.id.yesUseHormone, R.id.yesStopPillAndGetPregnant, R.id.noDIYMethod))
        assertEquals(listOf("DMPA-SC Injectable"), methods(normal, R.id.noOver3yrs, R.id.yesUseHormone, R.id.noStopPillAndGetPregnant, R.id.yesDIYMethod))
        assertEquals(listOf("DMPA-IM Injectable", "DMPA-SC Injectable"),
            methods(normal, R.id.noOver3yrs, R.id.yesUseHormone, R.id.noStopPillAndGetPregnant, R.id.noDIYMethod))
        assertEquals(listOf("Fertility Awareness Method", "Male Condom", "Female Condom", "Spermicides", "Diaphragm", "Cervical Cap"),
            methods(normal, R.id.noOver3yrs, R.id.noUseHormone, R.id.yesStopPillAndGetPregnant, R.id.yesDIYMethod))
        // Without hormones and without stopping the pill, the "no method" text shows after four
        // answers, with no fifth question.
        assertNull(methods(normal, R.id.noOver3yrs, R.id.noUseHormone, R.id.noStopPillAndGetPregnant))
    }
}
