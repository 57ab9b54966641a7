/*
 * Queues a URL with the system DownloadManager, saving it to the public Downloads directory under
 * a name cut from the URL and showing a notification until it completes. The MIME type comes from
 * the URL's extension, and downloadFile returns the manager's download id without waiting for the
 * download.
 */
package com.jalvovel.milady.utils

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import com.jalvovel.milady.domain.feature.common.model.Downloader
import java.io.File

class MiLadyDownloader @SuppressLint("ServiceCast") constructor(private val context: Context) :
  Downloader {
    private val downloadManager = context.getSystemService(DownloadManager::class.java)

    override fun downloadFile(url: String): Long {
        val fileName = getFileNameFromUri(url)
        val request = DownloadManager.Request(Uri.parse(url))
            .setMimeType(parseMimeType(url))
            .setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
            )
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setTitle(fileName)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

        return downloadManager.enqueue(request)
    }


    private fun parseMimeType(url: String): String {
        val file = File(url)
        val extension = MimeTypeMap.getFileExtensionFromUrl(file.name)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
    }

    /**
     * Keeps everything after the last slash: ".../a/report.pdf?x=1" gives "report.pdf?x=1", and a
     * URL without a slash is returned whole, since lastIndexOf gives -1 and the start index
     * becomes 0.
     */
    private fun getFileNameFromUri(url: String): String {
        val fileNameIndex = url.lastIndexOf('/') + 1
        return url.substring(fileNameIndex, url.length)
    }
}
