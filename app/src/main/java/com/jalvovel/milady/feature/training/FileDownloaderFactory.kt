/*
 * Each call builds a FileDownloader around a new OkHttpClient with default settings.
 */
package com.jalvovel.milady.feature.training

import com.jalvovel.milady.utils.FileDownloader
import okhttp3.OkHttpClient

internal object FileDownloaderFactory : () -> FileDownloader {
    override fun invoke(): FileDownloader {
        return OkHttpClient.Builder().build().let(::FileDownloader)
    }
}
