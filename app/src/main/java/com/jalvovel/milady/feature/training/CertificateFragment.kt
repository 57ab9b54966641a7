/*
 * Asks the activity-scoped CertificateViewModel for the certificate when the view is created, then
 * collects its view state while the view is at least started, driving a spinner, an error text and
 * a toast. The first finished state with a new URL shows the file name, enables the button,
 * reports the "certificate" step to LectureViewModel, and fetches the image into app-private
 * storage with RxJava before decoding it into the image view. The button hands the same URL to a
 * second downloader. onDestroyView stops the fetch and forgets the URL, so a recreated view shows
 * and reports it again.
 */
package com.jalvovel.milady.feature.training

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jalvovel.milady.R
import com.jalvovel.milady.databinding.FragmentCertificateBinding
import com.jalvovel.milady.feature.training.ViewModel.CertificateViewModel
import com.jalvovel.milady.feature.training.ViewModel.LectureViewModel
import com.jalvovel.milady.utils.FileDownloader
import com.jalvovel.milady.utils.MiLadyDownloader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * Fetches the provider's certificate from the server, shows it, and lets the user download it to
 * the public Downloads folder. Receiving it is recorded as the "certificate" training step.
 */
class CertificateFragment : Fragment() {

    /**
     * Non-null only from onCreateView to onDestroyView; binding throws outside that window.
     */
    private var _binding: FragmentCertificateBinding? = null
    private val binding get() = _binding!!

    private val certificateViewModel: CertificateViewModel by activityViewModels()
    private val lectureViewModel: LectureViewModel by activityViewModels()

    /**
     * Built on first use, which is the first time a certificate is shown.
     */
    private val fileDownloader: FileDownloader by lazy {
        FileDownloader(OkHttpClient.Builder().build())
    }
    /**
     * Starts disposed so onDestroyView can dispose it even when no fetch ever started.
     */
    private var disposable: Disposable = Disposable.disposed()
    /**
     * Last URL acted on; it stops repeated emissions of the same state from reporting progress or
     * downloading again.
     */
    private var shownUrl: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCertificateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Enabled by showCertificate once a URL exists; the click handler also ignores taps while
        // shownUrl is null.
        binding.btnDownloadCertificate.isEnabled = false
        certificateViewModel.getCertificate()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view falls below STARTED and restarts when it
            // returns; a state delivered again then is filtered by the shownUrl check below.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                certificateViewModel.viewState.collect { state ->
                    binding.pbLoadingCertificate.visibility =
                        if (state.loading) View.VISIBLE else View.GONE
                    // The error text replaces whatever info text was showing, and a toast repeats
                    // it.
                    if (state.error) {
                        binding.tvCertificateInfo.text = state.errorMessage
                        Toast.makeText(requireContext(), state.errorMessage.toString(), Toast.LENGTH_SHORT).show()
                    }
                    val url = state.certificateUrl
                    // All three must hold: loading has finished, the URL is not empty, and it
                    // differs from the one shown; the same URL arriving twice is handled once.
                    if (!state.loading && !url.isNullOrEmpty() && url != shownUrl) {
                        shownUrl = url
                        showCertificate(url)
                    }
                }
            }
        }

        binding.btnDownloadCertificate.setOnClickListener {
            shownUrl?.let {
                MiLadyDownloader(requireContext()).downloadFile(it)
                Toast.makeText(
                    requireContext(),
                    getString(R.string.library_please_wait_downloading),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The certificate image is fetched into the app's files and drawn from there.
     */
    private fun showCertificate(url: String) {
        // Runs once per new URL per view, so recreating the view reports the step again.
        lectureViewModel.createProviderProgress("certificate")
        // The text after the last slash is the file name: a URL ending in /cert_12.png shows
        // cert_12.png; with no slash, lastIndexOf gives -1 and the whole URL is used.
        binding.tvCertificateInfo.text = url.substring(url.lastIndexOf('/') + 1)
        binding.btnDownloadCertificate.isEnabled = true
        // The local copy reuses that name, so two URLs ending in the same name write to the same
        // file.
        val file = File(requireContext().filesDir, url.substring(url.lastIndexOf('/') + 1))
        binding.pbLoadingCertificate.visibility = View.VISIBLE
        // Downloads on an IO thread and handles results on the main thread; the item callback is
        // empty, so only error and completion touch the views.
        disposable = fileDownloader.download(url, file)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { throwable ->
                Timber.tag("Certificate").e(throwable)
                binding.pbLoadingCertificate.visibility = View.GONE
            }, {
                binding.pbLoadingCertificate.visibility = View.GONE
                // decodeFile returns null for a file that is not a readable image, and the image
                // view is then left as it was.
                BitmapFactory.decodeFile(file.absolutePath)?.let {
                    binding.ivCertificate.setImageBitmap(it)
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a running fetch before the binding is cleared, so its callbacks do not reach the
        // old views.
        disposable.dispose()
        // Cleared so the next view, whose widgets start empty, shows the certificate again.
        shownUrl = null
        _binding = null
    }
}
