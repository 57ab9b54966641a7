/*
 * Enumerates two register screen kinds, USER_REGISTER and USER_REGISTER_EMAIL.
 */
package com.jalvovel.milady.feature.authentication.register

enum class RegisterScreen {
    USER_REGISTER,
    USER_REGISTER_EMAIL,
}
