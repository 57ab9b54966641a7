package com.jalvovel.milady.common.validator

import android.util.Patterns

object FieldValidators {

    fun isValidEmail(email: String): Boolean {
        return email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
    }

    /**
     * A Myanmar mobile number: 09 followed by 7 to 9 digits, or the same with the country code
     * 959 / +959 in place of 09.
     */
    fun isValidMyanmarMobileNo(phoneNo: String): Boolean {
        return Regex("^(09|\\+?959)\\d{7,9}$").matches(phoneNo.trim())
    }

    /**
     * True when the text holds at least one digit.
     */
    fun isStringContainNumber(text: String): Boolean {
        return text.any { it.isDigit() }
    }
}
