/*
 * Shows the library screen as a ViewPager2 of tabs, with a TabLayout whose labels come from
 * TAB_ITEMS, and picks the starting tab from the "media_type" argument. The LibraryViewModel comes
 * from activityViewModels, so it is the same instance the tab pages use. Tab choices go into it
 * through updateTabItem, both the starting tab and later user taps. A coroutine in
 * observeViewModel collects selectedTabItem and calls getMedia for the chosen tab name, which is
 * what loads content into the pages. Arguments are read in onCreate, and everything else runs
 * between onViewCreated and onDestroyView, where the binding is valid.
 */
package com.jalvovel.milady.feature.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jalvovel.milady.databinding.FragmentLibraryBinding
import com.jalvovel.milady.utils.Tools
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

private const val BOOK_NAME = "book_name"

@AndroidEntryPoint
class LibraryFragment : Hilt_LibraryFragment() {
    private val libraryViewModel: LibraryViewModel by activityViewModels()
    private lateinit var viewPagerAdapter: LibraryViewPagerAdapter
    private var _binding: FragmentLibraryBinding? = null
    /**
     * The !! throws a NullPointerException if this is read before onCreateView or after
     * onDestroyView, so only view-lifecycle code may use it.
     */
    private val binding get() = _binding!!

    private var bookName: String? = null
    private var mediaType: String? = null
    private var mediaName: String? = null
    private val tools = Tools()
    /**
     * Starts at 1 and is replaced in onViewCreated before observeViewModel starts, so every
     * getMedia call made by the collector passes the language read from Tools.
     */
    var languageId: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            bookName = it.getString(BOOK_NAME)
            mediaType = it.getString("media_type")
            mediaName = it.getString("media_name")
        }
    }

    override fun onCreateView(
        // Inflate the layout for this fragment
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLibraryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        languageId = tools.getLanguage(requireContext())

        // The tab pages are this fragment's children, so they and their downloads end with it.
        viewPagerAdapter = LibraryViewPagerAdapter(this)
        binding.libraryPager.adapter = viewPagerAdapter
        // Keeps one page on each side of the current one alive, so the next and previous pages are
        // already created when the user swipes.
        binding.libraryPager.offscreenPageLimit = 1


        //attach tab layout and viewpager2 with specific strategy
        TabLayoutMediator(
            //pass tablayout
            binding.libraryTabLayout,
            //viewpager2
            binding.libraryPager,
            //pass config
            TabLayoutMediator.TabConfigurationStrategy { tab, pos ->
                //this block of code is activated for every tab created
                tab.text = TAB_ITEMS[pos].replaceFirstChar {
                    // Only the first character changes: a name such as "video" becomes "Video"
                    // under the device's default locale, and a name that already starts with an
                    // upper-case letter stays as it is.
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                }
            }
        ).attach()

        // "tool" maps to tab 1, "video" to 2, anything else to 0; a null or empty type also starts
        // on tab 0.
        if (!mediaType.isNullOrEmpty()) {
            if (mediaType == "tool") {
                libraryViewModel.updateTabItem(1)
                binding.libraryPager.currentItem = 1
            } else if (mediaType == "video") {
                libraryViewModel.updateTabItem(2)
                binding.libraryPager.currentItem = 2
            } else {
                libraryViewModel.updateTabItem(0)
                binding.libraryPager.currentItem = 0
            }
        } else {
            libraryViewModel.updateTabItem(0)
            binding.libraryPager.currentItem = 0
        }

        // The listener is added only after the starting tab is set, so that first selection
        // reaches the view model only through the explicit updateTabItem calls above.
        binding.libraryTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Only a new selection is forwarded, so tapping the tab that is already selected
                // does not fetch its media again.
                libraryViewModel.updateTabItem(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })


        observeViewModel()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and begins again on the next
            // start, so each time it begins again it can call getMedia once more.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                libraryViewModel.selectedTabItem.collect {
                    Timber.tag("tab_position").d(TAB_ITEMS[it])
                    // The emitted value is a tab index, and TAB_ITEMS[it] turns it into the name
                    // sent to the view model. An index outside TAB_ITEMS throws here.
                    libraryViewModel.getMedia(TAB_ITEMS[it], languageId)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bookName: String, mediaName: String, mediaType: String) =
            LibraryFragment().apply {
                // The keys match those read in onCreate; book_name goes through the BOOK_NAME
                // constant and the other two are written inline.
                arguments = Bundle().apply {
                    putString(BOOK_NAME, bookName)
                    putString("media_name", mediaName)
                    putString("media_type", mediaType)
                }
            }
    }
}
