/*
 * Exercises the library screen and the two download helpers it relies on. The UI tests sign in,
 * open the library from home and read the cards of whichever ViewPager2 page is current. They
 * click cards to download and open books, tools and videos, advancing the main looper in 50 ms
 * steps. The later tests call FileDownloader directly, both against the test server and against
 * one-shot loopback sockets that send hand-written HTTP replies. These check the progress values,
 * the skipping of existing files, failure messages and whether OkHttp connections go back to the
 * pool. MiLadyDownloader is checked only through the request it queues with DownloadManager.
 */
package com.jalvovel.milady.feature.library

import android.app.Activity
import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.jalvovel.milady.AppTest
import com.jalvovel.milady.R
import com.jalvovel.milady.entry.main.awaitReferenceData
import com.jalvovel.milady.feature.home.HomeFragment
import com.jalvovel.milady.utils.FileDownloader
import com.jalvovel.milady.utils.MiLadyDownloader
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import kotlin.concurrent.thread

class LibraryTest : AppTest() {
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Returns the screen on top of the main NavHostFragment; the tests compare its type to tell
     * which destination is shown.
     */
    private fun current(a: Activity): Fragment? =
        ((a as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The cards of the page the library shows. */
    private fun cards(a: Activity): List<View> {
        val pager = a.findViewById<ViewPager2>(R.id.libraryPager) ?: return emptyList()
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0, and the holder at
        // currentItem is the visible tab's page; it is null until that page is laid out, which
        // yields an empty list so settle loops can keep polling.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)
        val rv = page?.itemView?.findViewById<RecyclerView>(R.id.rv_library_item) ?: return emptyList()
        // Only attached children are read, so cards scrolled out of view are not returned.
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById(R.id.libraryCardView) }
    }

    private fun names(a: Activity) = cards(a).map { it.findViewById<TextView>(R.id.fileName).text.toString() }

    private fun card(a: Activity, name: String) = cards(a).first { it.findViewById<TextView>(R.id.fileName).text == name }

    /**
     * Advances the main looper clock by 50 ms, running posted work and animations that fall due in
     * that time.
     */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun openLibrary(main: Activity): Activity {
        // The 20_000 argument gives the home screen a larger settle limit after sign-in before the
        // Library button is clicked.
        settle(20_000) { main.findViewById<View>(R.id.btnLibrary)?.isShown == true }
        awaitReferenceData()
        main.findViewById<View>(R.id.btnLibrary).performClick()
        // Each poll advances 50 ms and then checks whether the current page has any cards yet.
        settle { frames(); names(main).isNotEmpty() }
        return main
    }

    private fun tab(main: Activity, position: Int) {
        main.findViewById<TabLayout>(R.id.libraryTabLayout).getTabAt(position)!!.select()
        // Five 50 ms steps, 250 ms in all, let the tab change and page swipe finish before cards
        // are read.
        repeat(5) { frames() }
    }

    private fun selectedTab(main: Activity) = main.findViewById<TabLayout>(R.id.libraryTabLayout).let {
        it.getTabAt(it.selectedTabPosition)!!.text.toString()
    }

    @Test
    fun tabsListTheBooksToolsAndVideosOfTheLanguage() {
        val main = openLibrary(signIn("P", "09450000101"))
        assertEquals("Book", selectedTab(main))
        assertEquals(listOf("Contraceptive Technology", "Family planning handbook"), names(main))
        tab(main, 1)
        assertEquals(listOf("DMPA Re-injection Screening CheckList", "Pregnancy Checklist",
            "Family Planning Counselling Booklet", "DMPA-SC Observation Checklist"), names(main))
        tab(main, 2)
        assertEquals(listOf("How to self-inject DMPA-SC"), names(main))
        // Back home and in again: the first tab with its own media, not the last tab's.
        main.onBackPressed()
        settle()
        openLibrary(main)
        assertEquals("Book", selectedTab(main))
        assertEquals(listOf("Contraceptive Technology", "Family planning handbook"), names(main))
    }

    @Test
    fun downloadsAFileWithProgressThenOpensItAndOpensItAtOnceOnceDownloaded() {
        val main = openLibrary(signIn("P", "09450000102"))
        card(main, "Family planning handbook").performClick()
        // The progress bar is read right after the click, before settle lets the download run to
        // completion.
        assertEquals(View.VISIBLE, card(main, "Family planning handbook").findViewById<View>(R.id.fileDownloadProgressBar).visibility)
        assertEquals(context.getString(R.string.library_please_wait_downloading), ShadowToast.getTextOfLatestToast())
        settle { current(main) is FileViewerFragment }
        assertEquals(context.getString(R.string.library_download_completed), ShadowToast.getTextOfLatestToast())
        val file = File(context.filesDir, "fp-handbook-en.pdf")
        // The viewer receives the absolute path of the copy saved in filesDir, under the
        // "file_name" argument.
        assertEquals(file.absolutePath, current(main)!!.requireArguments().getString("file_name"))
        assertTrue(file.readText().startsWith("%PDF"))
        // L3: the viewer's download button keeps a copy in Downloads.
        main.findViewById<View>(R.id.fileDownloadImageButton).performClick()
        assertEquals(context.getString(R.string.download_completed), ShadowToast.getTextOfLatestToast())
        assertEquals(file.readText(), File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), file.name).readText())

        main.onBackPressed()
        settle { frames(); names(main).isNotEmpty() }
        // Resets the toast record so that the count below covers only the second click.
        ShadowToast.reset()
        card(main, "Family planning handbook").performClick()
        // With the file already on disk, one idle pass is enough for the viewer to open, and no
        // toast is shown.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(current(main) is FileViewerFragment)
        assertEquals(0, ShadowToast.shownToastCount())
    }

    /** Two downloads run and the user goes back home: neither opens its file over the home screen. */
    @Test
    fun leavingStopsEveryRunningDownload() {
        val main = openLibrary(signIn("P", "09450000105"))
        tab(main, 1)
        // The fragment manager is kept before leaving, so its pending transactions can still be
        // run after the back press.
        val host = current(main)!!.parentFragmentManager
        card(main, "Pregnancy Checklist").performClick()
        card(main, "DMPA-SC Observation Checklist").performClick()
        main.onBackPressed()
        host.executePendingTransactions()
        // Twenty rounds of 50 ms looper time plus 50 ms of real sleep give the background
        // downloads time to finish; the home screen must still be on top afterwards.
        repeat(20) { frames(); Thread.sleep(50) }
        assertTrue(current(main) is HomeFragment)
    }

    @Test
    fun aFailedDownloadShowsItsErrorAndOpensNothing() {
        val main = openLibrary(signIn("P", "09450000103"))
        card(main, "Contraceptive Technology").performClick()
        settle { ShadowToast.getTextOfLatestToast() == context.getString(R.string.download_failed) }
        // Besides the generic failure toast, a second toast shows the status line of the server's
        // reply.
        assertTrue(ShadowToast.showedToast("HTTP 404 Not Found"))
        assertTrue(current(main) is LibraryFragment)
        val card = card(main, "Contraceptive Technology")
        // After a failure the card returns to its idle state: the progress bar is hidden, the card
        // is enabled and no partial file is left in filesDir.
        assertEquals(View.GONE, card.findViewById<View>(R.id.fileDownloadProgressBar).visibility)
        assertTrue(card.isEnabled)
        assertFalse(File(context.filesDir, "contraceptive-technology.pdf").exists())
    }

    @Test
    fun playsALibraryVideo() {
        val main = openLibrary(signIn("P", "09450000104"))
        tab(main, 2)
        card(main, "How to self-inject DMPA-SC").performClick()
        settle { current(main) is VideoPlayerFragment }
        val file = File(context.filesDir, "self-injection-en.mp4")
        assertTrue(file.length() > 0)
        val player = main.findViewById<PlayerView>(R.id.playerView).player!!
        assertEquals(Uri.fromFile(file), player.currentMediaItem!!.localConfiguration!!.uri)
    }

    @Test
    fun fileDownloadsReportProgressSkipAFileAlreadyThereAndFailLoudly() {
        val downloader = FileDownloader(OkHttpClient())
        val url = server.url() + "upload/files/tools/Pregnancy_Checklist.pdf"
        val file = File(context.filesDir, "Pregnancy_Checklist.pdf")
        // toList collects every progress value emitted; the last one must be 100, and the sequence
        // never decreases.
        val progress = downloader.download(url, file).toList().blockingGet()
        assertEquals(100L, progress.last())
        assertTrue(progress.zipWithNext().all { (a, b) -> a <= b })
        assertTrue(file.readText().startsWith("%PDF"))
        // A second download to a file that already exists emits no progress at all.
        assertEquals(emptyList<Long>(), downloader.download(url, file).toList().blockingGet())
        val missing = File(context.filesDir, "contraceptive-technology.pdf")
        val error = runCatching {
            downloader.download(server.url() + "upload/files/books/contraceptive-technology.pdf", missing).toList().blockingGet()
        }.exceptionOrNull()?.cause
        assertEquals("HTTP 404 Not Found", error?.message)

        // MiLadyDownloader hands the file to the system's DownloadManager, into the public Downloads.
        val id = MiLadyDownloader(context).downloadFile(url)
        val request = shadowOf(context.getSystemService(DownloadManager::class.java)).getRequest(id)
        assertEquals(Uri.parse(url), shadowOf(request).uri)
        assertEquals("Pregnancy_Checklist.pdf", shadowOf(request).title)
        assertEquals(Uri.fromFile(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "Pregnancy_Checklist.pdf")), shadowOf(request).destination)
    }

    /** Answers one request from a loopback port with this raw reply, as a server that streams or drops out would; returns its URL. */
    private fun serveOnce(reply: String): String {
        // Port 0 takes any free port, and binding to loopback with a backlog of 1 limits it to
        // this one local client.
        val socket = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        // The thread accepts one connection, reads up to 4096 bytes of the request without parsing
        // them, writes the raw reply and closes both sockets, which ends the response.
        thread { socket.use { it.accept().use { s -> s.getInputStream().read(ByteArray(4096)); s.getOutputStream().write(reply.toByteArray()) } } }
        return "http://127.0.0.1:${socket.localPort}/file.pdf"
    }

    @Test
    fun fileDownloadsRefetchAPartOfUnknownLengthFailOnADropAndReleaseEveryConnection() {
        val client = OkHttpClient()
        val downloader = FileDownloader(client)
        // The file starts with three bytes; the chunked reply has no Content-Length, and the check
        // below shows the file is fetched again and overwritten with the eight bytes in the chunk
        // marked 8.
        val file = File(context.filesDir, "Pregnancy_Checklist.pdf").apply { writeText("%PD") }
        downloader.download(serveOnce("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n8\r\n%PDF-1.4\r\n0\r\n\r\n"), file).toList().blockingGet()
        assertEquals("%PDF-1.4", file.readText())

        val url = server.url() + "upload/files/tools/Pregnancy_Checklist.pdf"
        val missing = server.url() + "upload/files/books/contraceptive-technology.pdf"
        // The first failing reply promises 4096 bytes but sends 4 and closes; the second is a 404
        // from the test server. downloadString must fail on both.
        for (failing in listOf(serveOnce("HTTP/1.1 200 OK\r\nContent-Length: 4096\r\n\r\n%PDF"), missing)) {
            assertTrue(runCatching { downloader.downloadString(failing, file).toList().blockingGet() }.isFailure)
        }
        for (call in listOf(downloader.download(url, file), downloader.download(url, file), downloader.download(missing, file),
                downloader.downloadString(url, file), downloader.downloadString(missing, file))) {
            // onErrorComplete lets failing calls finish without throwing; after each call, whether
            // it succeeded or failed, every pooled connection must be idle, so no response is left
            // holding one.
            call.onErrorComplete().blockingSubscribe()
            assertEquals(client.connectionPool.connectionCount(), client.connectionPool.idleConnectionCount())
        }
    }
}
