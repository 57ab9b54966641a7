package com.jalvovel.milady.feature.content

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.jalvovel.milady.R
import com.jalvovel.milady.entry.main.MainViewModel
import com.jalvovel.milady.feature.content.Post.PostContentJsInterface
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

class PostTest : ContentAppTest() {

    private val webView get() = main.findViewById<WebView>(R.id.wvPostContent)

    private fun download(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }

    /** C4: the post's title and HTML body, the category as the bar's title, no bottom bar; back returns to the list. */
    @Test
    fun readAPostAndGoBack() {
        signInWithData("N", "09450000301")
        openPost("Implant")
        assertEquals(R.id.postFragment, destination)
        assertEquals("Implant", text(R.id.tvPostTitle))
        assertEquals("Modern methods", barTitle)
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("<p>An implant protects against pregnancy for 3 to 5 years.</p>"))
        assertEquals(View.GONE, main.findViewById<View>(R.id.nav_view).visibility)

        back()
        assertEquals(R.id.postCategoryFragment, destination)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.nav_view).visibility)
        await { rows(R.id.rvPostOverview) == listOf("Implant", "Copper IUD", "DMPA-SC") }
    }

    /** C5: the page's download button fetches the video once; tapped again, it tells it is already there. */
    @Test
    fun downloadTheVideoOfAPost() {
        signInWithData("N", "09450000302")
        openPost("DMPA-SC")
        val url = server.url() + "upload/files/videos/self-injection-en.mp4"
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("Android.downloadVideo('$url')"))
        val page = shadowOf(webView).getJavascriptInterface("Android") as PostContentJsInterface
        val file = File(main.filesDir, "self-injection-en.mp4")

        assertEquals(file.absolutePath, page.downloadVideo(url))
        assertEquals("Please wait, downloading…", ShadowToast.getTextOfLatestToast())
        await { ShadowToast.getTextOfLatestToast() == "Download completed" }
        assertArrayEquals(download(url), file.readBytes())

        page.downloadVideo(url)
        assertEquals("This file has already been downloaded", ShadowToast.getTextOfLatestToast())
    }

    /** A video counts as downloaded only when the local file has the size of the video's record in this language. */
    @Test
    fun alreadyDownloadedCheck() {
        signInWithData("N", "09450000303")
        val page = PostContentJsInterface(main, WebView(main), ViewModelProvider(main)[MainViewModel::class.java])
        val url = server.url() + "upload/files/videos/self-injection-en.mp4"
        val file = File(main.filesDir, "self-injection-en.mp4")
        file.writeBytes(download(url).copyOf(10))
        page.downloadVideo(url)
        assertEquals("Please wait, downloading…", ShadowToast.getTextOfLatestToast())
        await { ShadowToast.getTextOfLatestToast() == "Download completed" }

        page.downloadVideo(url)
        assertEquals("This file has already been downloaded", ShadowToast.getTextOfLatestToast())

        // The Myanmar video has no record in English: it is fetched again (a second download on the same page runs).
        val other = server.url() + "upload/files/videos/self-injection-my.mp4"
        File(main.filesDir, "self-injection-my.mp4").writeBytes(download(other))
        ShadowToast.reset()
        page.downloadVideo(other)
        assertEquals("Please wait, downloading…", ShadowToast.getTextOfLatestToast())
        await { ShadowToast.getTextOfLatestToast() == "Download completed" }
    }

    /** C6: the star marks the post as a favourite on the server and the device, and unmarks it. */
    @Test
    fun markAndUnmarkAFavourite() {
        signInWithData("N", "09450000304")
        openPost("Implant")
        var star = main.findViewById<ImageView>(R.id.ivFavoritePost)
        assertFalse(star.isSelected)
        star.performClick()
        await { star.isSelected }
        assertEquals(listOf("Implant"), serverFavourites())

        back()
        tapRow(R.id.rvPostOverview, "Implant")
        star = main.findViewById(R.id.ivFavoritePost)
        assertTrue(star.isSelected)
        star.performClick()
        await { !star.isSelected && serverFavourites().isEmpty() }
        assertTrue(db.favoriteDao().getFavoritePosts(userId).isEmpty())
    }
}
