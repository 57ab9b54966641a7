package com.jalvovel.milady.feature.authentication

/**
 * Implemented by whoever reacts to the steps of the authentication flow.
 */
interface AuthEventListener {

    /**
     * The prefix travels separately from the phone number, never joined into it.
     */
    fun onForgotPasswordRequested(prefix: String, phoneNo: String)

    /**
     * Takes a prefix too, matching the phone variant.
     */
    fun onForgotPasswordEmailRequested(prefix: String, email: String)

    /**
     * @method goToResetPassword
     * @param phoneNo the phone number to reset the password for
     * @param otpCode the one-time code
     */
    fun goToResetPassword(prefix: String, phoneNo: String, otpCode: String)

    /**
     * @method goToResetPasswordEmail
     * @param email the email to reset the password for
     * @param otpCode the one-time code
     */
    fun goToResetPasswordEmail(prefix: String, email: String, otpCode: String)

    /**
     * @method onAuthenticationDone. To enter the app
     */
    fun onAuthenticationDone()

    fun showWalkThrough()

    fun requiredAuthentication()
}
