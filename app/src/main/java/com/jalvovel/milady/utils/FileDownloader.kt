/*
 * Downloads a URL into a local file with OkHttp and reports progress through RxJava Observables.
 * The class keeps its own client, built from the one passed in with 30-second connect and read
 * timeouts, and both methods share it. Each subscription sends a fresh blocking request and checks
 * the status. It then either skips the transfer, when the file on disk is already long enough, or
 * streams the body into the file in 1024-byte chunks and emits a percentage after each chunk.
 * download emits the percentage as a Long and downloadString as its decimal string; each ends with
 * onComplete or a single error.
 */
package com.jalvovel.milady.utils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import timber.log.Timber

class FileDownloader(okHttpClient: OkHttpClient) {

    /**
     * newBuilder keeps the passed client's other settings, such as interceptors and connection
     * pool, and overrides only the two timeouts, so the caller's client itself is left unchanged.
     */
    private var okHttpClient: OkHttpClient = okHttpClient.newBuilder()
        .connectTimeout(HTTP_TIMEOUT.toLong(), TimeUnit.SECONDS)
        .readTimeout(HTTP_TIMEOUT.toLong(), TimeUnit.SECONDS)
        .build()

    /**
     * Emits progress as a percentage of Content-Length. A non-2xx reply, a missing body or an
     * IOException ends the stream with an error.
     */
    fun download(url: String, file: File): Observable<Long> {
        // The body runs again for each subscription, and execute() blocks the subscribing thread
        // until the headers arrive, so the caller picks the thread through its scheduler.
        return Observable.create { emitter: ObservableEmitter<Long> ->
            try {
                val request: Request = Request.Builder().url(url).build()
                Timber.tag("VideoURL").d(url)
                val response: Response = okHttpClient.newCall(request).execute()
                val responseBody: ResponseBody? = response.body
                val statusCode: Int = response.code

                // Only 200 to 299 are accepted; a 404, for example, closes the response and ends
                // the stream with an IOException whose message starts with HTTP 404.
                if (statusCode < 200 || statusCode >= 300 || responseBody == null) {
                    response.close()
                    emitter.tryOnError(IOException("HTTP $statusCode ${response.message}"))
                    return@create
                }
                // contentLength() is -1 when the server sends no length. With a length of 5000, an
                // existing 5000-byte file is kept, and a 3000-byte one is deleted and fetched
                // again.
                val totalSizeBytes: Long = responseBody.contentLength()
                if (file.exists()) {
                    Timber.tag("Downloader").d("TotalSize: " + totalSizeBytes + " , FileSize: " + file.length())
                    // An existing file at least as long as the reported length counts as done. A
                    // shorter one, or any when the length is unknown (-1), is deleted and fetched
                    // from the start, with no resume.
                    if (totalSizeBytes in 0..file.length()) {
                        Timber.tag("Downloader").d("no need to download")
                        responseBody.close()
                        emitter.onComplete()
                        return@create
                    } else {
                        file.delete()
                        Timber.tag("Downloader").d("file deleted")
                    }
                }
                Timber.tag("Downloader").d("need to download")
                val inputStream: InputStream = responseBody.byteStream()
                // FileOutputStream truncates the file; use closes it and the body stream even when a
                // read or write throws.
                inputStream.use { FileOutputStream(file).use { fileOutputStream ->
                    val data = ByteArray(BUFFER_LENGTH_BYTES)
                    // Running byte count, kept as a Long so that multiplying it by 100 stays far
                    // from overflow for large files.
                    var progress = 0L
                    var count = inputStream.read(data)
                    while (count >= 0) {
                        fileOutputStream.write(data, 0, count)
                        progress += count
                        count = inputStream.read(data)
                        // The emit comes after the next read, so after the last chunk it reports
                        // the full total: 2048 bytes in two chunks give 50, then 100.
                        emitter.onNext((progress * 100 / totalSizeBytes))
                    }
                } }
            } catch (e: IOException) {
                // Only IOException is caught, so connection, timeout and file-write failures are
                // logged and then become the stream's error.
                Timber.tag("FileDownload Failed").e(e)
                emitter.tryOnError(e)
            }
            // After an error this does nothing.
            emitter.onComplete()
        }
    }

    /**
     * Performs the same download as download() and writes the same file, but emits each percentage
     * as its decimal string, such as "50".
     */
    fun downloadString(url: String, file: File): Observable<String> {
        return Observable.create { emitter: ObservableEmitter<String> ->
            try {
                val request: Request = Request.Builder().url(url).build()
                val response: Response = okHttpClient.newCall(request).execute()
                val responseBody: ResponseBody? = response.body
                val statusCode: Int = response.code

                if (statusCode !in 200..299 || responseBody == null) {
                    response.close()
                    emitter.tryOnError(IOException("HTTP $statusCode ${response.message}"))
                    return@create
                }

                val totalSizeBytes: Long = responseBody.contentLength()
                if (file.exists()) {
                    Timber.tag("Downloader").d("TotalSize: " + totalSizeBytes + " , FileSize: " + file.length())
                    if (totalSizeBytes in 0..file.length()) {
                        Timber.tag("Downloader").d("no need to download")
                        responseBody.close()
                        emitter.onComplete()
                        return@create
                    } else {
                        file.delete()
                        Timber.tag("Downloader").d("file deleted")
                    }
                }
                Timber.tag("Downloader").d("need to download")
                val inputStream: InputStream = responseBody.byteStream()
                inputStream.use { FileOutputStream(file).use { fileOutputStream ->
                    val data = ByteArray(BUFFER_LENGTH_BYTES)
                    var progress = 0L
                    var count = inputStream.read(data)
                    while (count >= 0) {
                        fileOutputStream.write(data, 0, count)
                        progress += count
                        count = inputStream.read(data)
                        emitter.onNext((progress * 100 / totalSizeBytes).toString())
                    }
                } }
            } catch (e: IOException) {
                Timber.tag("FileDownload Failed").e(e)
                emitter.tryOnError(e)
            }
            emitter.onComplete()
        }
    }

    companion object {
        private const val HTTP_TIMEOUT = 30 // = 30 seconds
        private const val BUFFER_LENGTH_BYTES = 1024
    }
}
