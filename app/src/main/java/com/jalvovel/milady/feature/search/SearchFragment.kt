/*
 * Typed text waits out a debounce, is trimmed and, when the device uses a Zawgyi font, converted
 * before going to the shared MainViewModel's searchPost with the app language. The returned
 * LiveData is observed against the view lifecycle, and each emission hides the progress bar, shows
 * a toast when empty and installs a new adapter whose item clicks navigate to the post screen.
 * Only one search's LiveData is observed at a time. The binding exists only between onCreateView
 * and onDestroyView.
 */
package com.jalvovel.milady.feature.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvovel.milady.R
import com.jalvovel.milady.databinding.FragmentSearchBinding
import com.jalvovel.milady.domain.feature.post.model.Post
import com.jalvovel.milady.entry.main.MainViewModel
import com.jalvovel.milady.feature.content.PostCategory.PostListViewAdapter
import com.jalvovel.milady.utils.Rabbit
import com.jalvovel.milady.utils.Tools
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Bottom-nav search: lists the posts whose title contains the typed text (in the app language)
 * and opens the tapped one.
 */
@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {

    private var _binding: FragmentSearchBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val mainViewModel: MainViewModel by activityViewModels()
    private val tools = Tools()
    /**
     * Read once per view and used both to convert queries and to tell the adapter how to render
     * text.
     */
    private var isZawgyi = false
    /**
     * The pending debounced search, cancelled on every text change.
     */
    private var searchJob: Job? = null
    /**
     * The LiveData currently observed; kept so its observers can be removed before the next
     * search, otherwise an older query's emissions would still overwrite the list.
     */
    private var results: LiveData<List<Post>>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().findViewById<BottomNavigationView>(R.id.nav_view).visibility = View.VISIBLE
        isZawgyi = tools.isZawgyi(view.context)
        binding.rvSearchPost.layoutManager = LinearLayoutManager(activity)
        // Shown by search and hidden again by showPosts.
        binding.paginationProgressBar.hide()

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Only text left unchanged for 500 ms is searched, as in the service directory.
                searchJob?.cancel()
                // The view lifecycle scope cancels a pending search when the view goes away, so
                // search never touches a cleared binding.
                searchJob = viewLifecycleOwner.lifecycleScope.launch {
                    delay(500L)
                    // A null editable becomes "", which search ignores. For example, "  rice " is
                    // searched as "rice".
                    search(editable?.toString().orEmpty().trim())
                }
            }
        })
    }

    private fun search(text: String) {
        // Empty text starts no search; the last results stay.
        if (text.isEmpty()) return
        // Posts are stored in Unicode, so Zawgyi input is converted first.
        val query = if (isZawgyi) Rabbit.zg2uni(text) else text
        // This must happen before the new observer is added.
        results?.removeObservers(viewLifecycleOwner)
        binding.paginationProgressBar.show()
        results = mainViewModel.searchPost(query, tools.getLanguage(requireContext())).also {
            // A null emission is treated as an empty list.
            it.observe(viewLifecycleOwner) { posts -> showPosts(posts.orEmpty()) }
        }
    }

    private fun showPosts(posts: List<Post>) {
        binding.paginationProgressBar.hide()
        // An empty result still replaces the adapter below, so the previous list is cleared as
        // well.
        if (posts.isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.post_not_found), Toast.LENGTH_SHORT).show()
        }
        val adapter = PostListViewAdapter(posts, isZawgyi)
        adapter.setOnItemClickListener { post ->
            val bundle = Bundle()
            bundle.putSerializable("post", post)
            findNavController().navigate(R.id.postFragment, bundle)
        }
        binding.rvSearchPost.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy and makes later binding reads throw.
        _binding = null
    }
}
