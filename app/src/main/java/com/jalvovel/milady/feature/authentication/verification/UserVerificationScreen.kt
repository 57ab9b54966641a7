/*
 * Names each step the user verification flow can show.
 */
package com.jalvovel.milady.feature.authentication.verification

enum class UserVerificationScreen {
    OTP_REQUEST, VALIDATE_OTP, OTP_EMAIL_REQUEST, VALIDATE_OTP_EMAIL, VERIFICATION_SUCCESS
}
