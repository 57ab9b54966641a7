/*
 * Shows one post from the arguments read in onCreate; with no post it toasts and navigates back.
 * Otherwise it sets the bar title and post title, configures the WebView and either restores a
 * saved page or loads the post body inside an HTML shell that links the asset stylesheets. WebView
 * state is captured in onDestroyView and onSaveInstanceState, so a view rebuilt from the back
 * stack or after recreation restores the page instead of loading it again. The favourite toggle
 * keeps its state in isFavorite and redraws through showFavorite after every change.
 */
package com.jalvovel.milady.feature.content.Post

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.jalvovel.milady.R
import com.jalvovel.milady.data.network.request.FavoriteCreateRequest
import com.jalvovel.milady.data.network.request.FavoriteRemoveRequest
import com.jalvovel.milady.domain.feature.post.model.Post
import com.jalvovel.milady.domain.feature.user.model.Favorite
import com.jalvovel.milady.entry.main.MainViewModel
import com.jalvovel.milady.feature.user.UserViewModel
import com.jalvovel.milady.helper.Result
import com.jalvovel.milady.utils.Tools
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Argument keys; ARG_WEBVIEW_STATE keys the WebView bundle inside the saved instance state.
 */
private const val ARG_POST_CATEGORY_NAME = "postCategoryName"
private const val ARG_POST = "post"
private const val ARG_FROM_WHERE = "fromWhere"
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
private const val ARG_WEBVIEW_STATE = "WebView"

private const val TAG = "PostFragment"

/**
 * Shows one post: its title, its HTML body in a WebView (with the "Android" bridge that downloads
 * embedded videos) and a favourite toggle. The bottom bar stays hidden here, as MainActivity
 * expects for postFragment.
 */
@AndroidEntryPoint
class PostFragment : Hilt_PostFragment() {

    private var post: Post? = null
    private var postCategoryName: String? = null
    private var fromWhere: String? = null

    private val mainViewModel: MainViewModel by activityViewModels()
    private val userViewModel: UserViewModel by activityViewModels()
    private val tools = Tools()

    private var webView: WebView? = null
    /**
     * The page state outlives the view: it is kept when the view is destroyed (back stack) and
     * written into the saved instance state.
     */
    private var webViewState: Bundle? = null
    private var isFavorite = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument yields null here, which onViewCreated handles by leaving the
            // screen.
            post = it.getSerializable(ARG_POST) as Post?
            postCategoryName = it.getString(ARG_POST_CATEGORY_NAME)
            fromWhere = it.getString(ARG_FROM_WHERE)
        }
        // onCreate runs before onViewCreated, so a state saved before recreation is ready when the
        // page is set up.
        webViewState = savedInstanceState?.getBundle(ARG_WEBVIEW_STATE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_post, container, false)
        webView = root.findViewById(R.id.wvPostContent)
        return root
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().findViewById<BottomNavigationView>(R.id.nav_view).visibility = View.GONE

        // Copied to a local val because post is a mutable property and cannot be smart-cast.
        val currentPost = post
        if (currentPost == null) {
            // A post missing from the local data cannot be shown.
            Toast.makeText(requireContext(), getString(R.string.post_not_found), Toast.LENGTH_SHORT).show()
            findNavController().navigateUp()
            return
        }
        when {
            !postCategoryName.isNullOrEmpty() -> setBarTitle(tools.fromHtmlString(postCategoryName))
            fromWhere == "favorite" -> setBarTitle(getString(R.string.favorite))
        }
        view.findViewById<TextView>(R.id.tvPostTitle).text = tools.fromHtmlString(currentPost.title)

        // Set in onCreateView, which always runs before this method, so it is non-null here.
        val wv = webView!!
        wv.settings.javaScriptEnabled = true
        wv.settings.domStorageEnabled = true
        wv.settings.allowFileAccess = true
        // The page reaches the bridge as the global object window.Android, e.g.
        // Android.downloadVideo(url).
        wv.addJavascriptInterface(PostContentJsInterface(requireContext(), wv, mainViewModel), "Android")
        val state = webViewState
        if (state != null) {
            wv.restoreState(state)
        } else {
            wv.loadDataWithBaseURL(
                "file:///",
                "<!docType html> <html> <head> <meta charset=\"UTF-8\"> <link rel=\"stylesheet\" href=\"android_asset/css/bootstrap.min.css\">"
                        + "<link rel=\"stylesheet\" href=\"android_asset/css/style.css\"> </head> <body>"
                        + "<div class=\"container\">" + currentPost.body + "</div> </body> </html>",
                "text/html", "utf-8", null
            )
        }

        setUpFavorite(view.findViewById(R.id.ivFavoritePost), currentPost)
    }

    private fun setBarTitle(title: CharSequence) {
        requireActivity().findViewById<TextView>(R.id.tvBarTitle).text = title
    }

    /**
     * Favourites belong to the signed-in user; without one the toggle is hidden. Adding needs the
     * server (it returns the favourite to store); removing is always done on the device and also
     * on the server when online, as in FavoriteFragment.
     */
    private fun setUpFavorite(ivFavorite: ImageView, currentPost: Post) {
        // An absent user or an id that is not a whole number both give null and hide the toggle.
        val userId = mainViewModel.userType.value?.id?.toIntOrNull()
        if (userId == null) {
            ivFavorite.visibility = View.GONE
            return
        }
        val postId = currentPost.id.toInt()
        isFavorite = userViewModel.checkFavoritePost(userId, postId)
        showFavorite(ivFavorite)

        ivFavorite.setOnClickListener {
            // Removal updates the icon at once, without waiting for the server.
            if (isFavorite) {
                userViewModel.removeFavoritePost(userId, postId)
                isFavorite = false
                showFavorite(ivFavorite)
                if (tools.isOnline(requireContext())) {
                    // The fragment's scope, not the view's, so the server call can outlive a
                    // destroyed view while the fragment remains.
                    lifecycleScope.launch {
                        userViewModel.removeFavoritePostOnline(FavoriteRemoveRequest(userId, postId))
                    }
                }
            } else {
                ivFavorite.isEnabled = false
                viewLifecycleOwner.lifecycleScope.launch {
                    when (val result = userViewModel.saveFavorite(FavoriteCreateRequest(userId, postId))) {
                        is Result.Success -> {
                            // The icon turns on only after the server returns the favourite and it
                            // is stored locally.
                            userViewModel.addFavoritePost(result.data as Favorite)
                            isFavorite = true
                            showFavorite(ivFavorite)
                        }
                        is Result.Error -> {
                            Timber.tag(TAG).e(result.exception)
                            Toast.makeText(requireContext(), result.exception, Toast.LENGTH_SHORT).show()
                        }
                        else -> {}
                    }
                    ivFavorite.isEnabled = true
                }
            }
        }
    }

    private fun showFavorite(ivFavorite: ImageView) {
        // isSelected lets a state-based background follow the same flag as the icon.
        ivFavorite.isSelected = isFavorite
        ivFavorite.setImageResource(
            if (isFavorite) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // With no view (on the back stack), the state captured in onDestroyView is kept and still
        // written out.
        webView?.let { wv -> webViewState = Bundle().also { wv.saveState(it) } }
        webViewState?.let { outState.putBundle(ARG_WEBVIEW_STATE, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Captured before the reference is dropped so a later onCreateView can restore it.
        webView?.let { wv -> webViewState = Bundle().also { wv.saveState(it) } }
        webView = null
    }
}
