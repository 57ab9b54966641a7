package com.jalvovel.milady.feature.user

/**
 * Keys for fragment arguments; each value must be written and read under the same key.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
