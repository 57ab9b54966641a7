/*
 * Builds the library pager's pages: each position gets a new LibraryItemFragment whose
 * "media_type" argument is the TAB_ITEMS entry at that position.
 */
package com.jalvovel.milady.feature.library

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Array order fixes tab order, so position 1 shows "tool".
 */
val TAB_ITEMS = arrayOf("book", "tool", "video")

class LibraryViewPagerAdapter(fragment:Fragment):FragmentStateAdapter(fragment) {

    private val fragments = ArrayList<Fragment>()

    override fun getItemCount(): Int {
        return TAB_ITEMS.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = LibraryItemFragment()
        fragment.arguments = Bundle().apply {
            putString("media_type", TAB_ITEMS[position])
        }

        return fragment
    }

}
