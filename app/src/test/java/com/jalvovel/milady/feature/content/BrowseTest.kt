/*
 * Checks category browsing in two ways: first by tapping list rows on the main screen and reading
 * the bar title, the destination and the rows shown, then by querying the activity's
 * PostCategoryViewModel and MainViewModel directly with slugs and language numbers.
 */
package com.jalvovel.milady.feature.content

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.jalvovel.milady.R
import com.jalvovel.milady.entry.main.MainViewModel
import com.jalvovel.milady.feature.content.PostCategory.PostCategoryViewModel
import org.junit.Assert.assertEquals
import org.junit.Test

class BrowseTest : ContentAppTest() {

    /** C1, C2: a category lists its subcategories; a leaf lists only its own posts, and opens its only post at once. */
    @Test
    fun categoryShowsSubcategoriesAndALeafOnlyItsOwnPosts() {
        signInWithData("N", "09450000101")
        tap(R.id.btnNormalFPOverview)
        assertEquals(R.id.postCategoryFragment, destination)
        assertEquals("Family Planning Overview", barTitle)

        // The expected list makes tapRow wait for exactly these two rows before it taps.
        tapRow(R.id.rvPostOverview, "Modern methods", listOf("Modern methods", "Traditional methods"))
        assertEquals("Modern methods", barTitle)
        await { rows(R.id.rvPostOverview) == listOf("Implant", "Copper IUD", "DMPA-SC") }

        back()
        tapRow(R.id.rvPostOverview, "Traditional methods")
        assertEquals(R.id.postFragment, destination)
        assertEquals("Withdrawal", main.findViewById<TextView>(R.id.tvPostTitle).text.toString())
    }

    @Test
    fun categoryTreeBySlugAndLanguage() {
        signInWithData("N", "09450000102")
        // ViewModelProvider(main) returns the activity-scoped instances that the screens use.
        val categories = ViewModelProvider(main)[PostCategoryViewModel::class.java]
        val posts = ViewModelProvider(main)[MainViewModel::class.java]
        fun names(slug: String, language: Int) = categories.getSubCategory(slug, language).orEmpty().map { it.category_name }
        fun titles(slug: String, language: Int) = posts.getPostByCategory(slug, "N", language).map { it.title }

        assertEquals(listOf("Modern methods", "Traditional methods"), names("fp-overview", 1))
        // Language 2 returns the Myanmar names of the same two categories.
        assertEquals(listOf("ခေတ်မီနည်းလမ်းများ", "ရိုးရာနည်းလမ်းများ"), names("fp-overview", 2))
        // A leaf and an unknown slug both give an empty list; orEmpty also turns a null result
        // into an empty one.
        assertEquals(emptyList<String>(), names("modern-methods", 1))
        assertEquals(emptyList<String>(), names("no-such-category", 1))
        assertEquals(listOf("Implant", "Copper IUD", "DMPA-SC"), titles("modern-methods", 1))
        assertEquals(listOf("အပြင်ထုတ်နည်း"), titles("traditional-methods", 2))
        // A parent category lists no posts of its own.
        assertEquals(emptyList<String>(), titles("fp-overview", 1))
    }
}
