@file:JvmName("LibraryViewPagerAdapterKt")

package com.jalvovel.milady.feature.library

/**
 * Array order fixes the tab positions, so position 0 is "book".
 */
val TAB_ITEMS = arrayOf("book", "tool", "video")
