/*
 * Drives the favourites screen end to end through the shared content-test helpers. markFavourites
 * stars posts from the Family planning > Modern methods list and returns home, and the two tests
 * then open the Favorite tab to check listing, opening and removal. The remove helper finds a row
 * by its visible title and leaves the confirmation dialog open, so every call to it must be
 * followed by answer with a dialog button. The second test cuts the network between removals, so
 * the last removal is checked against the local database and the server list separately.
 */
package com.jalvovel.milady.feature.favorite

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalvovel.milady.R
import com.jalvovel.milady.feature.content.ContentAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class FavoriteTest : ContentAppTest() {

    /** Stars each post of Family planning > Modern methods named, then goes back home. */
    private fun markFavourites(vararg titles: String) {
        tap(R.id.btnNormalFPOverview)
        tapRow(R.id.rvPostOverview, "Modern methods")
        for (title in titles) {
            tapRow(R.id.rvPostOverview, title)
            val star = main.findViewById<View>(R.id.ivFavoritePost)
            star.performClick()
            // Waits until the star reads selected before backing out, so the click has taken
            // effect on the view before the post is closed.
            await { star.isSelected }
            back()
        }
        // Two more backs, one for each tap made before the loop: from the Modern methods list to
        // the overview, then from the overview to home.
        back()
        back()
    }

    private fun shown(id: Int) = main.findViewById<View>(id).isShown

    private fun remove(title: String) {
        val list = main.findViewById<RecyclerView>(R.id.rvFavoritePost)
        // Only rows currently laid out as children are searched; first throws
        // NoSuchElementException if no visible row has this title.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { rowTitle(it) == title }
        row.findViewById<View>(R.id.removeFavItem).performClick()
        await { dialog != null }
        assertEquals("Are you sure you want to remove this post from your favorites?", dialogMessage)
    }

    private fun rowTitle(row: View) = row.findViewById<android.widget.TextView>(R.id.tvPostTitle).text.toString()

    /** C7: with none marked the list tells so; marked posts are listed and open from there. */
    @Test
    fun favouritesListTheMarkedPosts() {
        signInWithData("N", "09450000401")
        tapBottom(R.id.navigation_bottom_favorite)
        assertEquals("Favorite", barTitle)
        assertTrue(shown(R.id.favoriteEmpty))

        // Leaves the Favorite tab so markFavourites starts from the screen that holds
        // btnNormalFPOverview.
        back()
        markFavourites("Implant", "Copper IUD")
        tapBottom(R.id.navigation_bottom_favorite)
        assertTrue(!shown(R.id.favoriteEmpty))
        tapRow(R.id.rvFavoritePost, "Copper IUD", listOf("Implant", "Copper IUD"))
        assertEquals(R.id.postFragment, destination)
        assertEquals("Copper IUD", text(R.id.tvPostTitle))
        // The bar keeps the Favorite title even after a post is opened from this tab.
        assertEquals("Favorite", barTitle)
        assertTrue(main.findViewById<View>(R.id.ivFavoritePost).isSelected)
    }

    /** C8: a removal asks first; online it leaves the server too, offline only the device; the last one leaves the empty state. */
    @Test
    fun removeFavouritesOnlineAndOffline() {
        signInWithData("N", "09450000402")
        markFavourites("Implant", "Copper IUD")
        tapBottom(R.id.navigation_bottom_favorite)
        // The list keeps the order the posts were starred in (Implant, then Copper IUD), not
        // alphabetical order.
        await { rows(R.id.rvFavoritePost) == listOf("Implant", "Copper IUD") }

        remove("Implant")
        // Cancelling the dialog must leave both rows in place.
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(listOf("Implant", "Copper IUD"), rows(R.id.rvFavoritePost))

        remove("Implant")
        answer(DialogInterface.BUTTON_POSITIVE)
        await { rows(R.id.rvFavoritePost) == listOf("Copper IUD") && serverFavourites() == listOf("Copper IUD") }

        // With no active network info, the app sees no connection for the last removal.
        shadowOf(main.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        remove("Copper IUD")
        answer(DialogInterface.BUTTON_POSITIVE)
        assertTrue(shown(R.id.favoriteEmpty))
        assertTrue(!shown(R.id.rvFavoritePost))
        // Offline, the local table empties while the server still lists Copper IUD.
        assertTrue(db.favoriteDao().getFavoritePosts(userId).isEmpty())
        assertEquals(listOf("Copper IUD"), serverFavourites())
    }
}
