/*
 * Displays a PDF from an absolute file path and lets the user copy that file. onCreate reads the
 * path from the arguments once. onViewCreated opens the file in pdfView and wires the download
 * button, which copies the same File into the app's external Downloads directory and reports the
 * result in a toast. The view binding exists only between onCreateView and onDestroyView.
 */
package com.jalvovel.milady.feature.library

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.jalvovel.milady.R
import com.jalvovel.milady.databinding.FragmentFileViewerBinding
import java.io.File

/**
 * Shows a downloaded library document (PDF) from its absolute path in argument file_name. The
 * download button copies the file into the Downloads folder.
 */
class FileViewerFragment : Fragment() {

    private var _binding: FragmentFileViewerBinding? = null
    /**
     * Throws NullPointerException when read outside the view's lifetime.
     */
    private val binding get() = _binding!!
    private var fileName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key leaves an empty path, not null.
        fileName = arguments?.getString(ARG_FILE_NAME).orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFileViewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val file = File(fileName)
        binding.pdfView.fromFile(file).load()

        binding.fileDownloadImageButton.setOnClickListener {
            val downloads = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            // getExternalFilesDir returns null when shared storage is unavailable, so && skips the
            // copy and the toast reports failure. Any exception from copyTo, such as a missing
            // source file, is caught by runCatching and also counts as failure.
            val copied = downloads != null && runCatching {
                // Keeps the source name and replaces any earlier copy: files/guide.pdf becomes
                // <downloads>/guide.pdf.
                file.copyTo(File(downloads, file.name), overwrite = true)
            }.isSuccess
            Toast.makeText(
                requireContext(),
                getString(if (copied) R.string.download_completed else R.string.download_failed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view, does not hold on to
        // destroyed views.
        _binding = null
    }
}
