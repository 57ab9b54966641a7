package com.jalvovel.milady.feature.training

private const val ARG_FROM_WHERE = "fromWhere"
private const val ARG_LECTURE = "lecture"

/**
 * Private to this file, so identically named keys in sibling files never clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Internal and mutable, so any code in this module may reassign it.
 */
internal var trainingAssetPath = ""
