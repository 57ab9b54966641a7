package com.jalvovel.milady.feature.authentication.register

/**
 * Bundle argument keys; "country_code" matches the key used by the country selection fragment.
 */
private const val ARG_COUNTRY_CODE = "country_code"
private const val ARG_PHONE_NO = "phone_no"
private const val ARG_EMAIL = "email"
private const val ARG_IS_VERIFICATION_SUCCESS = "is_verification_success"
