/*
 * Lists the states of a reset-password screen: idle, waiting, and finished with a success, error
 * or validation message.
 */
package com.jalvovel.milady.feature.authentication.resetpassword

sealed class ResetPasswordUIState {
    object Init: ResetPasswordUIState()
    object Loading : ResetPasswordUIState()
    data class Success(val message: String) : ResetPasswordUIState()
    data class Error(val message: String) : ResetPasswordUIState()
    data class ValidationError(val message: String) :ResetPasswordUIState()
}
