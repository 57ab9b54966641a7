/*
 * Lets JavaScript in a WebView ask for a post's video to be saved into the app's files directory.
 * downloadVideo takes the file name from the URL and treats a local file as already present when
 * its length equals the media's recorded total size. Otherwise it starts a download on the IO
 * scheduler, logs progress and reports failure or completion by toast on the main thread. The
 * download's subscription is kept in a CompositeDisposable that is cleared on completion. The
 * local path is returned at once, whether or not the file exists yet.
 */
package com.jalvovel.milady.feature.content.Post

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast
import com.jalvovel.milady.R
import com.jalvovel.milady.entry.main.MainViewModel
import com.jalvovel.milady.utils.FileDownloader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import okhttp3.OkHttpClient
import timber.log.Timber

class PostContentJsInterface(private val mContext: Context, private val webView: WebView, private val viewModel: MainViewModel) {

    /**
     * Built on the first download only, so a page that never downloads creates no HTTP client.
     */
    private val fileDownloader by lazy {
        val okhttpClient = OkHttpClient.Builder()
            .build()
        FileDownloader(okhttpClient)
    }

    private val disposables = CompositeDisposable()


    @JavascriptInterface
    public fun downloadVideo(videoUrl: String): String {
        val video = viewModel.getMediaByUrl(videoUrl)
        val fileName = videoUrl.substring(videoUrl.lastIndexOf('/') + 1)
        val targetFile = File(mContext.filesDir, fileName)
        // A missing file has length 0, so it counts as present only if the recorded size is also
        // 0; unknown media (null) always downloads.
        if (video != null && targetFile.length()
                .toInt() == video.totalFileSize) {
            Toast.makeText(
                mContext,
                mContext.resources.getString(R.string.download_file_exists),
                Toast.LENGTH_SHORT
            )
                .show()
        } else {
            Toast.makeText(
                mContext,
                mContext.resources.getString(R.string.library_please_wait_downloading),
                Toast.LENGTH_SHORT
            )
                .show()
            disposables.add(
                fileDownloader.download(videoUrl, targetFile)
                    .subscribeOn(Schedulers.io())
                    .toFlowable(BackpressureStrategy.LATEST)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ t ->
                        Timber.tag("postVideoDownload").d("onNext() Percentage %s", t.toLong())
                    }, { throwable ->
                        Timber.tag("postVideoDownload Error").e(throwable)
                        Toast.makeText(
                            mContext,
                            mContext.resources.getString(R.string.download_failed),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }, {
                        Toast.makeText(
                            mContext,
                            mContext.resources.getString(R.string.download_completed),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        // Reloading lets the page pick up the file that now exists at the returned
                        // path.
                        webView.reload()
                        // clear() disposes every subscription in the set, not only the one that
                        // just finished.
                        disposables.clear()
                        Timber.tag("postVideoDownload").d("onComplete()")
                    })
            )
        }
        // The caller gets the path before any download finishes, so the file may still be absent
        // or partial.
        return targetFile.absolutePath
    }

}
