/*
 * Declares only the argument keys param1 and param2, private to this file.
 */
package com.jalvovel.milady.feature.training

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
