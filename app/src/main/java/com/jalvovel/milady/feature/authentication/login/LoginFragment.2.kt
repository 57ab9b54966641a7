package com.jalvovel.milady.feature.authentication.login

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * Bundle key for the second fragment argument, paired with ARG_PARAM1.
 */
private const val ARG_PARAM2 = "param2"
