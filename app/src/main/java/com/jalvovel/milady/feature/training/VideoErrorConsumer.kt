/*
 * Handles an error from an RxJava stream in a video dialog by hiding the given spinner and showing
 * the error's localized message in a short toast.
 */
package com.jalvovel.milady.feature.training

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import com.jalvovel.milady.feature.training.LessonFragment.VideoDialogFragment

import io.reactivex.rxjava3.functions.Consumer

/**
 * The spinner is hidden before the toast, so the loading indicator stops whatever the message is.
 */
class VideoErrorConsumer(private val spinnerView: ProgressBar, private val fragment: VideoDialogFragment) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        spinnerView.visibility = View.GONE

        Toast.makeText(fragment.requireContext(), it.localizedMessage, Toast.LENGTH_SHORT)
            .show()

    }
}
