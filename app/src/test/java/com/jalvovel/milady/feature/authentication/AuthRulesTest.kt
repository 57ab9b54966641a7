/*
 * Checks the rules behind the sign-in screens directly, with no screens shown: which e-mail
 * addresses and Myanmar mobile numbers FieldValidators accepts, how Tools maps between parallel
 * key and value arrays, and how SafeApiRequest.apiRequest turns a call's outcome into
 * Result.Success or Result.Error.
 */
package com.jalvovel.milady.feature.authentication

import com.jalvovel.milady.common.validator.FieldValidators
import com.jalvovel.milady.helper.Result
import com.jalvovel.milady.helper.SafeApiRequest
import com.jalvovel.milady.utils.Tools
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import java.io.IOException

/** The rules the sign-in screens rest on: field checks, the key/value lookups, the success/error decision. */
@RunWith(RobolectricTestRunner::class)
class AuthRulesTest {

    @Test
    fun fieldValidators() {
        assertTrue(FieldValidators.isValidEmail(" daw.aye@mail.example "))
        assertFalse(FieldValidators.isValidEmail(""))
        assertFalse(FieldValidators.isValidEmail("daw.aye@"))
        assertFalse(FieldValidators.isValidEmail("daw aye@mail.example"))

        // The cases fit 7 to 9 digits after 09, 959 or +959: 094512345 (7 after 09) passes, while
        // 09451234 (6) and 094512345678 (10) fail; dashes and an 08 start fail too.
        for (phone in listOf("0945123", "09451234", "094512345678", "08451234567", "+9594512", "09-451-2345", ""))
            assertFalse(phone, FieldValidators.isValidMyanmarMobileNo(phone))
        for (phone in listOf("094512345", "09451234567", " 0945123456 ", "+959451234567", "9594512345"))
            assertTrue(phone, FieldValidators.isValidMyanmarMobileNo(phone))

        assertTrue(FieldValidators.isStringContainNumber("age 3"))
        assertFalse(FieldValidators.isStringContainNumber("thirty"))
    }

    @Test
    fun keyValueLookups() {
        val keys = arrayOf("", "doctor", "nurse")
        val values = arrayOf("Select", "Doctor", "Nurse")
        // The key at the value's index is returned, so Nurse at index 2 gives nurse; an unknown
        // value comes back unchanged, and so does one whose index has no key, such as Midwife at
        // index 1 with only one key.
        assertEquals("nurse", Tools().getKeyByValue("Nurse", keys, values))
        assertEquals("Community worker", Tools().getKeyByValue("Community worker", keys, values))
        assertEquals("Midwife", Tools().getKeyByValue("Midwife", arrayOf("doctor"), arrayOf("Doctor", "Midwife")))
        assertEquals("Doctor", Tools().getValueByKey("doctor", keys, values))
        assertEquals("other", Tools().getValueByKey("other", keys, values))
    }

    @Test
    fun safeApiRequestDecidesSuccessOrError() = runBlocking {
        val api = object : SafeApiRequest() {}
        assertEquals(Result.Success<String>("OK"), api.apiRequest({ Response.success("ok") }) { it.uppercase() })
        val generic = Result.Error(exception = "Something went wrong! Please Try Again")
        // A null body and a mapping lambda that throws both give the same generic error, while an
        // IOException from the call gives the connection message.
        assertEquals(generic, api.apiRequest({ Response.success<String>(null) }) { it })
        assertEquals(generic, api.apiRequest<String, String>({ Response.success("ok") }) { error("bad data") })
        assertEquals(Result.Error(exception = "Something went wrong! Please Check your Internet Connection"),
            api.apiRequest<String, String>({ throw IOException("offline") }) { it })

        val body = """{"error":{"type":"AUTH_FAILED","description":"The password is incorrect"}}"""
        // An error body's error.type becomes the type and its description, with a newline added,
        // becomes the message; a body that is not JSON gives a null type and just the newline.
        assertEquals(Result.Error("AUTH_FAILED", "The password is incorrect\n"),
            api.apiRequest({ Response.error<String>(401, body.toResponseBody()) }) { it })
        assertEquals(Result.Error(null, "\n"), api.apiRequest({ Response.error<String>(500, "oops".toResponseBody()) }) { it })
    }
}
