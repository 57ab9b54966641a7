/*
 * Declares two file-private argument keys, "param1" and "param2".
 */
package com.jalvovel.milady.feature.home

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
