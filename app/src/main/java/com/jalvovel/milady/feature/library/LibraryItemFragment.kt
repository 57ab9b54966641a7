/*
 * Shows one library tab page as a RecyclerView of media items, filled from the viewState of the
 * LibraryViewModel it shares with the activity and the parent fragment. When an item is tapped, a
 * screen-view event is logged to Firebase Analytics, and then either one checklist screen opens or
 * redirectToView runs. redirectToView compares the local file's size with the expected size and
 * downloads the file through FileDownloader when they differ, showing progress on the tapped card.
 * Once the file is on disk, it routes to the video player, the file viewer or an external
 * ACTION_VIEW. Downloads live in a CompositeDisposable that is cleared with the view and disposed
 * with the fragment.
 */
package com.jalvovel.milady.feature.library

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.jalvovel.milady.R
import com.jalvovel.milady.databinding.FragmentLibraryItemBinding
import com.jalvovel.milady.domain.feature.media.model.LibraryItem
import com.jalvovel.milady.utils.FileDownloader
import com.jalvovel.milady.utils.Tools
import com.google.firebase.analytics.FirebaseAnalytics

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

import timber.log.Timber

/**
 * These are top-level constants, visible across the package; the same key strings are also written
 * inline in the bundles below.
 */
const val ARG_OBJECT = "media_type"
const val ARG_FILE_NAME = "file_name"

class LibraryItemFragment : Fragment() {

    private var _binding: FragmentLibraryItemBinding? = null

    /**
     * checkNotNull throws IllegalStateException when the binding is read outside
     * onCreateView..onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    lateinit var libraryViewAdapter: LibraryViewAdapter
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * This is the activity-scoped instance, so every tab page observes the same viewState, and a
     * getMedia call from any page or from LibraryFragment refreshes all of them.
     */
    val viewModel: LibraryViewModel by activityViewModels()

    /**
     * Set in onViewCreated before setupRecyclerView, because the adapter receives this path when
     * it is built and the routing code builds file paths from it.
     */
    private var appFilePath = ""

    /**
     * Holds every running download, so a second item's download does not drop the first one's
     * subscription.
     */
    private val disposable = CompositeDisposable()

    private val tools: Tools = Tools()

    private var languageId: Int = 1

    private var mediaName = ""

    private var mediaType = ""

    private lateinit var navController: NavController

    /**
     * The client and downloader are built on the first download only and then reused for every
     * later download in this fragment instance.
     */
    private val fileDownloader: FileDownloader by lazy {
        val okHttpClient = OkHttpClient.Builder().build()
        FileDownloader(okHttpClient)
    }


    companion object {
        @JvmStatic
        fun newInstance(mediaName: String, mediaType: String) =
            LibraryItemFragment().apply {
                arguments = Bundle().apply {
                    putString("media_name", mediaName)
                    putString("media_type", mediaType)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // String templates turn a missing argument into the text "null", so these fields are
            // never Kotlin null but can hold the word "null".
            mediaName = "${it.getString("media_name")}"
            mediaType = "${it.getString("media_type")}"

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLibraryItemBinding.inflate(inflater, container, false)
        // The controller is kept here because the download completion callback navigates with it
        // later.
        navController = findNavController()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        languageId = tools.getLanguage(requireContext())
        appFilePath = requireContext().filesDir.absolutePath
        setupRecyclerView()
        // When the argument is present, its value is logged at error level.
        arguments?.takeIf { it.containsKey("media_type") }?.apply { Timber.e(getString("media_type")) }
        observeViewModel()
        setUpAction()
    }

    private fun setupRecyclerView() {
        libraryViewAdapter = LibraryViewAdapter(appFilePath, requireContext())
        binding.rvLibraryItem.adapter = libraryViewAdapter
        binding.rvLibraryItem.layoutManager = LinearLayoutManager(activity)
        // Each tap logs a screen-view event named after the item's fileName before any navigation
        // or download starts.
        libraryViewAdapter.setOnItemClickListener {

            /*
              * Firebase analytics
             */
            val bundle = Bundle()

            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, it.media.fileName)
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "LibraryItemFragment")
            mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

            // This check needs an exact fileName match. The matching item opens the checklist
            // destination instead of a downloaded file.
            if (it.media.fileName == "DMPA Re-injection Screening CheckList") {
                Toast.makeText(
                    binding.rvLibraryItem.context,
                    getString(R.string.library_opening_dmpa_reinjection_screening_tool),
                    Toast.LENGTH_LONG
                ).show()
                findNavController().navigate(R.id.reinjectionCheckListFragment)
            } else {
                redirectToView(it, requireContext())
            }
        }
    }

    private fun setUpAction() {
        binding.errorContainer.setOnClickListener {
            Timber.e("clicked retry")
            // Retry fetches again for whatever tab index the shared view model currently holds,
            // not for this page's own arguments.
            viewModel.getMedia(
                TAB_ITEMS[viewModel.selectedTabItem.value],
                languageId
            )
        }
    }

    /**
     * Opens a media item from local storage, downloading it first when the stored copy does not
     * match the expected size. It disables the tapped card for the duration so a second tap cannot
     * start a parallel download of the same item.
     */
    private fun redirectToView(libraryItem: LibraryItem, mContext: Context) {

        val media = libraryItem.media
        val cardView: CardView = libraryItem.cardView

        // The local copy lives in the app's internal files directory under offlineFileName;
        // appFilePath points to the same directory, so the paths built later name this same file.
        val file = File(mContext.filesDir, media.offlineFileName)

        val progressBarFileDownload: ProgressBar? = cardView.findViewById(R.id.fileDownloadProgressBar)
        // Progress values are set directly on a bar whose maximum is 100, so each emitted value is
        // read as a percentage.
        progressBarFileDownload?.max = 100

        cardView.isEnabled = false

        // File.length() returns 0 for a file that does not exist, so a missing file and a partial
        // one both lead to a download. For example, with totalFileSize 2048 and 1024 bytes on
        // disk, the sizes differ and the file is fetched again.
        if (file.length().toInt() != media.totalFileSize) {
            progressBarFileDownload!!.visibility = View.VISIBLE
            Toast.makeText(
                mContext,
                getString(R.string.library_please_wait_downloading),
                Toast.LENGTH_SHORT
            ).show()
            // throttleFirst keeps only the first progress value in each 2-second window, so the
            // bar updates at most every 2 s. Each download is kept in the composite so that
            // destroying the view stops all of them.
            disposable.add(fileDownloader.download(media.url, file)
                .throttleFirst(2, TimeUnit.SECONDS)
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Because of throttleFirst, only the first value in each 2-second window
                    // reaches the bar, so it can lag behind the real progress.
                    progressBarFileDownload?.progress = it.toInt()
                },
                    {
                        // The partial file is removed and the card re-enabled, so the next tap
                        // starts a fresh download; both toasts are shown, the error's own message
                        // first.
                        if (file.exists()) file.delete()
                        progressBarFileDownload.visibility = View.GONE
                        cardView.isEnabled = true
                        Toast.makeText(mContext, it.localizedMessage, Toast.LENGTH_SHORT).show()
                        Toast.makeText(
                            mContext,
                            getString(R.string.download_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    },
                    {
                        progressBarFileDownload.visibility = View.GONE
                        cardView.isEnabled = true
                        Toast.makeText(
                            mContext,
                            getString(R.string.library_download_completed),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Routing by extension: "lesson.mp4" gives "mp4" from substringAfterLast
                        // and opens the video player, "guide.pdf" gives "pdf" and opens the file
                        // viewer, and an empty offlineFileName opens media.url outside the app.
                        when {
                            media.offlineFileName.isNotEmpty() && media.offlineFileName.substringAfterLast(
                                '.'
                            ) == "mp4" -> {
                                val filePath = "$appFilePath/${media.offlineFileName}"

                                val bundle = Bundle()
                                bundle.putString(
                                    "file_name",
                                    filePath
                                )

                                navController.navigate(
                                    R.id.videoPlayerFragment,
                                    bundle
                                )
                            }

                            media.offlineFileName.isNotEmpty() -> {
                                val bundle = Bundle()
                                bundle.putString(
                                    "file_name",
                                    "$appFilePath/${media.offlineFileName}"
                                )

                                navController.navigate(
                                    R.id.fileViewerFragment,
                                    bundle
                                )
                            }

                            else -> {
                                // With no offline name, the URL is handed to whatever activity
                                // handles ACTION_VIEW for it.
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(media.url)
                                    )
                                )
                            }
                        }
                    }))
        } else {
            // The file is already complete, so the card is re-enabled at once. This routing
            // repeats the completion handler's rules, so any change to one must be made to the
            // other as well.
            cardView.isEnabled = true
            when {
                media.offlineFileName.isNotEmpty() && media.offlineFileName.substringAfterLast(
                    '.'
                ) == "mp4" -> {
                    val filePath = "$appFilePath/${media.offlineFileName}"

                    val bundle = Bundle()
                    bundle.putString(
                        "file_name",
                        filePath
                    )
                    navController.navigate(
                        R.id.videoPlayerFragment,
                        bundle
                    )
                }

                media.offlineFileName.isNotEmpty() -> {
                    val bundle = Bundle()
                    bundle.putString(
                        "file_name",
                        "$appFilePath/${media.offlineFileName}"
                    )

                    navController.navigate(
                        R.id.fileViewerFragment,
                        bundle
                    )
                }

                else -> {
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(media.url))
                    )
                }
            }
        }
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect {
                    // The branches are checked in order: loading wins over everything, then a
                    // non-empty list is shown even if the error flag is set. A state that is not
                    // loading, has no items and no error leaves the screen unchanged.
                    if (it.loading) {
                        libraryViewAdapter.differ.submitList(emptyList())
                        binding.errorContainer.visibility = View.GONE
                        binding.pbLibraryStatus.visibility = View.VISIBLE
                    } else if (!it.mediaList.isNullOrEmpty()) {
                        it.mediaList?.let { list ->
                            libraryViewAdapter.differ.submitList(list)
                        }
                        binding.pbLibraryStatus.visibility = View.GONE
                    } else if (it.error) {
                        binding.errorContainer.visibility = View.VISIBLE
                        binding.pbLibraryStatus.visibility = View.GONE
                    }
                }
            }
        }
    }


    /**
     * dispose() closes the composite for good; after this, anything added to it is disposed at
     * once instead of running.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        disposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The download callbacks touch card views and the NavController. Cancelling here keeps
        // them from running after the view is gone; clear() leaves the composite open for the
        // downloads of a later view.
        _binding = null
        disposable.clear()
    }


}
