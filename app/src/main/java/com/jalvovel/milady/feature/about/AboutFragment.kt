package com.jalvovel.milady.feature.about

/**
 * Bundle keys for fragment arguments; each key must stay distinct.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
