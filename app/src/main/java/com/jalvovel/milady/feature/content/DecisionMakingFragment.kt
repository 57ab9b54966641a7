package com.jalvovel.milady.feature.content

/**
 * Keys for this fragment's argument bundle; keep them distinct.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
