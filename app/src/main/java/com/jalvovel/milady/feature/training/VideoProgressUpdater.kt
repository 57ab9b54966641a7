/*
 * Copies the video's current position into the seek bar. While the video plays, it posts itself
 * again on the seek bar after 1000 ms, so one post starts the loop and pausing ends it.
 */
package com.jalvovel.milady.feature.training

import com.jalvovel.milady.feature.training.LessonFragment.VideoDialogFragment

class VideoProgressUpdater(private val fragment: VideoDialogFragment) :
    Runnable {
    override fun run() {
        fragment.lessonSeekBar.progress = fragment.lessonVideoView.currentPosition
        if (fragment.lessonVideoView.isPlaying) {
            fragment.lessonSeekBar.postDelayed(this, 1000)
        }
    }
}
