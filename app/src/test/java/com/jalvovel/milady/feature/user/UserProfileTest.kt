/*
 * Drives the profile screen through its own widgets for signed-in accounts and checks each saved
 * change twice: in the server's copy of the user and in the user stored on the device. `open`
 * reaches the form from the toolbar, `type` fills fields, `error` reads a field's validation
 * message, and `update` taps update, confirms the dialog and waits for the success toast. A test
 * must call `open` before the other helpers, because they find views on the screen currently
 * shown. Rejected input is checked by showing that the server's value is still the old one.
 */
package com.jalvovel.milady.feature.user

import android.app.Activity
import android.app.AlertDialog.BUTTON_POSITIVE
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.jalvovel.milady.AppTest
import com.jalvovel.milady.R
import com.jalvovel.milady.entry.main.answer
import com.jalvovel.milady.entry.main.click
import com.jalvovel.milady.entry.main.destination
import com.jalvovel.milady.entry.main.latestDialog
import com.jalvovel.milady.entry.main.message
import com.jalvovel.milady.entry.main.prefs
import com.jalvovel.milady.entry.main.storedUser
import com.jalvovel.milady.entry.main.toolbarItem
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class UserProfileTest : AppTest() {

    /** The profile the server keeps for the signed-in user. */
    private fun serverUser(): JSONObject =
        JSONObject(call("GET", "v1/user", token = prefs("auth").getString("auth_token", "")).second).getJSONObject("data")

    /**
     * The destination assertion makes a test stop here if the menu item did not open the profile,
     * rather than fail later on missing views.
     */
    private fun open(main: Activity) {
        main.toolbarItem(R.id.menuProfile)
        settle()
        assertEquals(R.id.userProfileFragment, main.destination())
    }

    private fun type(main: Activity, id: Int, text: String) {
        // Sets the text in one step, so any text watchers see only the final value.
        main.findViewById<TextView>(id).text = text
    }

    /**
     * Returns null when the layout shows no error, so comparing it with an expected message fails
     * if validation did not run.
     */
    private fun error(main: Activity, layout: Int) = main.findViewById<TextInputLayout>(layout).error?.toString()

    /** Taps update and confirms; returns once the server's answer is shown. */
    private fun update(main: Activity) {
        // Clearing earlier toasts matters when a test updates twice: otherwise the first update's
        // toast would satisfy the wait at once.
        ShadowToast.reset()
        main.click(R.id.btnUpdateProfile)
        // The confirmation dialog must come before anything reaches the server.
        assertEquals(main.getString(R.string.are_you_sure_to_update_profile), latestDialog().message())
        latestDialog().answer(BUTTON_POSITIVE)
        settle { ShadowToast.getTextOfLatestToast() == "Your profile has been updated" }
    }

    @Test
    fun normalUserEditsTheProfile() {
        val main = signIn("N", "09450000401")
        open(main)
        assertEquals("Daw Test", main.findViewById<TextView>(R.id.etFullName).text.toString())
        // The organization belongs to the provider part of the form.
        assertFalse(main.findViewById<View>(R.id.etOrganization).isShown)
        // A name of only a space is rejected like an empty one.
        type(main, R.id.etFullName, " ")
        main.click(R.id.btnUpdateProfile)
        assertEquals(main.getString(R.string.please_enter_your_full_name), error(main, R.id.fullNameTextInputLayout))
        type(main, R.id.etFullName, "Daw Aye Aye")
        // Non-numeric age text is rejected with the age message.
        type(main, R.id.etAge, "thirty")
        main.click(R.id.btnUpdateProfile)
        assertEquals(main.getString(R.string.please_enter_your_age), error(main, R.id.ageInputLayout))
        // Neither rejected attempt reached the server, because the name there is unchanged.
        assertEquals("Daw Test", serverUser().getString("name"))

        type(main, R.id.etAge, "30")
        // Checking the box is saved as marital_status "married".
        main.click(R.id.chkMarried)
        update(main)
        for (user in listOf(serverUser(), storedUser()!!)) {
            assertEquals("Daw Aye Aye", user.getString("name"))
            assertEquals("30", user.getString("age"))
            assertEquals("married", user.getString("marital_status"))
        }
    }

    /** A normal user's account may hold an organization; the hidden provider part of the form does not block the update. */
    @Test
    fun normalUserWithAnOrganizationUpdates() {
        val main = signIn("N", "09450000403", organization = "Township Hospital")
        open(main)
        type(main, R.id.etAge, "31")
        update(main)
        assertEquals("31", serverUser().getString("age"))
    }

    @Test
    fun providerEditsTheOrganizationAndType() {
        val main = signIn("P", "09450000402")
        open(main)
        // For a provider an empty organization blocks the update.
        type(main, R.id.etOrganization, "")
        main.click(R.id.btnUpdateProfile)
        assertEquals(main.getString(R.string.please_fill_organization), error(main, R.id.organizationTextInputLayout))

        type(main, R.id.etOrganization, "Township Hospital")
        // Spinner position 2 is saved as provider_type "nurse".
        main.findViewById<Spinner>(R.id.spinnerProviderType).setSelection(2)
        settle()
        update(main)
        for (user in listOf(serverUser(), storedUser()!!)) {
            assertEquals("Township Hospital", user.getString("organization"))
            assertEquals("nurse", user.getString("provider_type"))
        }

        // A free-text provider type comes back as the last entry with its text, and saves again.
        val types = main.findViewById<Spinner>(R.id.spinnerProviderType)
        // The last entry is the free-text choice, and the typed text itself becomes provider_type.
        types.setSelection(types.count - 1)
        settle()
        type(main, R.id.etOtherProvider, "Auxiliary midwife")
        update(main)
        // Leaving and reopening the screen rebuilds the form from the saved user rather than from
        // the widgets' previous state.
        @Suppress("DEPRECATION") main.onBackPressed()
        settle()
        open(main)
        // A provider_type that matches no listed entry selects the last entry and refills the text
        // field.
        assertEquals(types.count - 1, main.findViewById<Spinner>(R.id.spinnerProviderType).selectedItemPosition)
        assertEquals("Auxiliary midwife", main.findViewById<TextView>(R.id.etOtherProvider).text.toString())
        assertTrue(main.findViewById<View>(R.id.etOtherProvider).isShown)
        type(main, R.id.etOrganization, "District Hospital")
        update(main)
        assertEquals("Auxiliary midwife", serverUser().getString("provider_type"))
        assertEquals("District Hospital", serverUser().getString("organization"))
    }
}
