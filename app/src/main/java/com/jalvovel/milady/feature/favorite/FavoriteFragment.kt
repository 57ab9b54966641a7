/*
 * Shows the signed-in user's favorite posts in a list and lets the user open or remove them. When
 * the view is created it reads the font setting once, then observes user data from the
 * activity-scoped UserViewModel. Each emission reloads that user's favorites stored on the device
 * and rebuilds the adapter through setupRecyclerView. Clicking an item navigates to the post
 * screen with the post in a bundle. Removing an item asks for confirmation first, then deletes the
 * favorite locally, also remotely when online, and updates the list in place.
 */
package com.jalvovel.milady.feature.favorite

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvovel.milady.R
import com.jalvovel.milady.data.network.request.FavoriteRemoveRequest
import com.jalvovel.milady.databinding.FragmentFavoriteBinding
import com.jalvovel.milady.domain.feature.post.model.Post
import com.jalvovel.milady.entry.main.MainActivity
import com.jalvovel.milady.feature.user.UserViewModel
import com.jalvovel.milady.utils.Tools
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A simple [Fragment] subclass.
 * Use the [FavoriteFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

@AndroidEntryPoint
class FavoriteFragment : Hilt_FavoriteFragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var _binding: FragmentFavoriteBinding? = null
    /**
     * Holds "N" until user data arrives, then userType.toString(), which yields the text "null"
     * when userType is null.
     */
    var userType = "N"

    /**
     * activityViewModels gives the same UserViewModel instance the host activity holds, so the
     * user data and font name here are the activity's.
     */
    val userViewModel: UserViewModel by activityViewModels()

    /**
     * Only valid between onCreateView and the view's destruction; reading it while _binding is
     * null throws.
     */
    private val binding get() = _binding!!
    private var postsAdapter: FavoritePostsAdapter? = null
    /**
     * Replaced as a whole on every user-data emission; the remove handler edits this list directly
     * and then calls notifyDataSetChanged.
     */
    var postList: MutableList<Post> = ArrayList()
    /**
     * Becomes true only when the font name equals "ZAWGYI" exactly, and is handed to the adapter
     * when it is built.
     */
    private var isZawgyi = false
    private var fontName = "UNICODE"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment FavoriteFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            FavoriteFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the LiveData's current value once rather than observing it; if none is set yet,
        // "UNICODE" and false remain.
        userViewModel.getFontName().let {
            if (it.value != null) {
                fontName = it.value!!
                Timber.tag("TZW").d("FONT NAME: $fontName")
                if (fontName == "ZAWGYI") {
                    isZawgyi = true
                }
            }
        }

        val mainActivity = requireActivity() as MainActivity
        // Makes the bottom navigation visible on this screen; the cast requires the host to be
        // MainActivity.
        mainActivity.findViewById<BottomNavigationView>(R.id.nav_view).visibility = View.VISIBLE
        var userID = 0
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; each emission
        // reloads the list and builds a new adapter.
        userViewModel.getUserData().observe(viewLifecycleOwner
        ) { userData ->
            userID = userData?.id?.toInt()!!

            userType = userData?.userType.toString()

            // get favorite post list
            postList = userViewModel.getFavoritePostsFromDevice(userID) as MutableList<Post>

            setupRecyclerView()

        }
    }

    fun setupRecyclerView() {
        // An empty list swaps the list view for the empty-state view, but the adapter is still
        // created and attached below.
        if (postList.size <= 0) {
            binding.rvFavoritePost.visibility = View.GONE
            binding.favoriteEmpty.visibility = View.VISIBLE
        }
        postsAdapter = FavoritePostsAdapter(postList,isZawgyi)
        binding.rvFavoritePost.apply {
            adapter = postsAdapter
            layoutManager = LinearLayoutManager(activity)
        }

        // The destination receives the post as a Serializable under "post" and "fromWhere" set to
        // "favorite".
        postsAdapter?.setOnItemClickListener {
            val bundle = Bundle().apply {
                putSerializable("post", it)
                putString("fromWhere","favorite")
            }
            findNavController().navigate(
                R.id.action_navigation_bottom_favorite_to_postFragment,
                bundle
            )
        }

        postsAdapter?.setOnRemoveItemClickListener { post ->

            val dialogClickListener =
                DialogInterface.OnClickListener { dialog, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            // Removal runs locally first, then remotely only when the online check
                            // returns true; a null context leaves isOnline null, so the remote
                            // call is skipped.
                            userViewModel.removeFavoritePost(
                                userViewModel.getUserData().value!!.id!!
                                    .toInt(), post.id.toInt()
                            )
                            val isOnline = context?.let { Tools().isOnline(it) }
                            if (isOnline != null && isOnline == true) {
                                // Launched in lifecycleScope, so the remote call is cancelled if
                                // the fragment is destroyed.
                                lifecycleScope.launch {
                                    userViewModel.removeFavoritePostOnline(
                                        FavoriteRemoveRequest(
                                            userViewModel.getUserData().value!!.id!!
                                                .toInt(), post.id.toInt()
                                        )
                                    )
                                }
                            }
                            // Removal matches the post through equals; removing the last of one
                            // item leaves the list empty, so the empty-state view replaces the
                            // list.
                            postList.remove(post)
                            postsAdapter?.notifyDataSetChanged()
                            if (postList.isEmpty()) {
                                binding.rvFavoritePost.visibility = View.GONE
                                binding.favoriteEmpty.visibility = View.VISIBLE
                            }
                        }

                        // Only the negative button dismisses explicitly; the positive branch
                        // relies on the alert dialog closing itself after a button click.
                        DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                    }
                }
            MaterialAlertDialogBuilder(
                requireContext(),
                R.style.ThemeOverlay_App_MaterialAlertDialog
            )
                .setMessage(resources.getString(R.string.are_you_sure_to_remove_favorite))
                .setPositiveButton(resources.getString(R.string.yes), dialogClickListener)
                .setNegativeButton(resources.getString(R.string.no), dialogClickListener)
                .create()
                .show()
        }
    }
}
