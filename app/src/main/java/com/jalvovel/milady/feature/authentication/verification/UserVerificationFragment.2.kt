package com.jalvovel.milady.feature.authentication.verification

/**
 * Keys for this fragment's argument bundle; each must stay distinct.
 */
private const val ARG_PHONE_NO = "phone_no"
private const val ARG_EMAIL = "email"

private const val ARG_COUNTRY_CODE = "country_code"
