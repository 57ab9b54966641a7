package com.jalvovel.milady.feature.library

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.jalvovel.milady.databinding.FragmentVideoPlayerBinding
import java.io.File

/**
 * Plays a downloaded library video (mp4) from its absolute path in argument file_name.
 */
class VideoPlayerFragment : Fragment() {

    private var _binding: FragmentVideoPlayerBinding? = null
    private val binding get() = _binding!!
    /**
     * Empty when the argument is missing.
     */
    private var fileName = ""
    /**
     * Non-null only between onStart and onStop.
     */
    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fileName = arguments?.getString(ARG_FILE_NAME).orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVideoPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        player = ExoPlayer.Builder(requireContext()).build().also {
            binding.playerView.player = it
            it.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(fileName))))
            it.prepare()
            it.playWhenReady = true
        }
    }

    /**
     * The player is released whenever the screen is not visible.
     */
    override fun onStop() {
        super.onStop()
        // Detaching before release keeps the view from holding a released player.
        binding.playerView.player = null
        player?.release()
        player = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
