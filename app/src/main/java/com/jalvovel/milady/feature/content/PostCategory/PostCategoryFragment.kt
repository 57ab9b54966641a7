/*
 * Shows one level of a post category tree, taking the category from its arguments. When the view
 * is created it asks PostCategoryViewModel for subcategories of the slug. If there are any it
 * lists them; otherwise it lists the category's posts from MainViewModel. Tapping a subcategory
 * opens its only post directly, or else opens a new instance of this fragment for that
 * subcategory. Tapping a post opens postFragment, except that dmpa-sc posts for users of type "P"
 * show a training dialog instead. Both view models are activity-scoped, and userType arrives
 * asynchronously from an observer, so clicks use whatever value it holds at that moment.
 */
package com.jalvovel.milady.feature.content.PostCategory

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvovel.milady.R
import com.jalvovel.milady.domain.feature.post.model.Post
import com.jalvovel.milady.domain.feature.post.model.PostCategory
import com.jalvovel.milady.entry.main.MainActivity
import com.jalvovel.milady.entry.main.MainViewModel
import com.jalvovel.milady.utils.Tools
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import timber.log.Timber

private const val ARG_CATEGORY = "post_category"
private const val ARG_CATEGORY_NAME = "category_name"
private const val ARG_CATEGORY_SLUG = "category_slug"

@AndroidEntryPoint
class PostCategoryFragment : Hilt_PostCategoryFragment(), PostCategoryEventListener {

    /**
     * This default survives only when the fragment has no arguments at all; onCreate overwrites it
     * with getString's result, which is null if the key is missing, and onViewCreated dereferences
     * it with !!.
     */
    private var categorySlug: String? = "fp-overview"
    private var categoryName: String? = null
    private var postCategoryObj: PostCategory? = null
    /**
     * Stays "N" until the userType observer delivers a value; a null user becomes the string
     * "null". It is also passed to the view models when they fetch posts.
     */
    private var userType = "N"

    private val viewModel: MainViewModel by activityViewModels()
    private val postCategoryViewModel: PostCategoryViewModel by activityViewModels()

    private val tools = Tools()
    /**
     * Replaced in onViewCreated by tools.getLanguage; onSubCategoryNotFound reads whatever value
     * is current when it runs.
     */
    private var languageId: Int = 2

    private lateinit var rvPostOverview: RecyclerView
    lateinit var postOverviewAdapter: PostListViewAdapter
    lateinit var postCategoryViewAdapter: PostCategoryListViewAdapter
    private lateinit var progressBar: ContentLoadingProgressBar
    private var isZawgyi: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read in onCreate because onCreateView runs later and needs postCategoryObj for the
        // description.
        arguments?.run {
            categorySlug = getString("category_slug")
            categoryName = getString("category_name")
            // The nullable cast yields null when the key is absent, for example for instances
            // built by newInstance.
            postCategoryObj = getSerializable("post_category") as PostCategory?
        }
        Timber.tag("TZW categorySlug:").d(categorySlug.toString())
        Timber.tag("TZW categoryName:").d(categoryName.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        languageId = tools.getLanguage(requireContext())

        //To check if its forTrainer or forProvider
        viewModel.userType.observe(viewLifecycleOwner) { user ->
            userType = user?.userType.toString()
        }

        if (tools.isZawgyi(view.context)) {
            isZawgyi = true
        }

        progressBar = view.findViewById(R.id.postLoadingProgress)
        // Shows the bar for a fixed second only, independent of when the lists finish loading.
        loadProgressBar()
        // The cast throws if the fragment is hosted by any activity other than MainActivity.
        val activity = requireActivity() as MainActivity
        activity.findViewById<BottomNavigationView>(R.id.nav_view).visibility = View.VISIBLE
        activity.findViewById<MaterialToolbar>(R.id.toolbarMain).findViewById<TextView>(R.id.tvBarTitle).text = tools.fromHtmlString(categoryName)

        // Check Subcategory
        lifecycleScope.launch {
            val postCategoryList =
                postCategoryViewModel.getSubCategory(categorySlug!!, languageId).orEmpty()
            if (postCategoryList.isEmpty()) {
                onSubCategoryNotFound(categorySlug!!)
            } else {
                onSubCategoryFound(postCategoryList)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_post_category, container, false)
        rvPostOverview = root.findViewById<RecyclerView>(R.id.rvPostOverview)

        val descriptionHolder = root.findViewById<TextView>(R.id.tvCategoryDescription)
        // The description view is changed only for a non-blank description; otherwise it keeps the
        // layout's own visibility.
        if(postCategoryObj?.description.isNullOrBlank().not()){
            descriptionHolder.text = tools.fromHtmlString(postCategoryObj?.description)
            descriptionHolder.visibility = View.VISIBLE
        }
        return root
    }

    override fun onSubCategoryFound(postCategoryList: List<PostCategory>) {
        postCategoryViewAdapter = PostCategoryListViewAdapter(postCategoryList, isZawgyi)
        rvPostOverview.adapter = postCategoryViewAdapter
        rvPostOverview.layoutManager = LinearLayoutManager(activity)
        // The post lookup below runs directly in the click handler, not in a coroutine, using the
        // userType and language current at tap time.
        postCategoryViewAdapter.setOnItemClickListener { categoryItem: PostCategory ->
            progressBar.show()
            languageId = tools.getLanguage(requireContext())
            val postList = postCategoryViewModel.getSubCategoryPost(categoryItem, userType, languageId).orEmpty()

            // Only exactly one post skips the nested list. For example, a subcategory with three
            // posts, or with none, navigates to another PostCategoryFragment, which repeats the
            // subcategory lookup for categoryItem.slug.
            if(postList.size == 1) {
                if(checkDPMASCProvider(postList[0].slug)){
                    askForTraining()
                } else {
                    val bundle = Bundle()
                    bundle.putSerializable("post", postList[0])
                    bundle.putString("postCategoryName", categoryName)
                    findNavController().navigate(R.id.postFragment, bundle)
                }
            } else {
                val bundle = Bundle()
                bundle.putString("category_slug", categoryItem.slug)
                bundle.putString("category_name", categoryItem.category_name)
                bundle.putSerializable("post_category", categoryItem)
                findNavController().navigate(R.id.postCategoryFragment, bundle)
            }
        }
    }

    override fun onSubCategoryNotFound(categorySlug: String) {
        Timber.tag("TZW")
            .d("Subcategory NOT Found %s", categorySlug)
        lifecycleScope.launch {
            // Uses userType as it stands when the coroutine runs, which may still be the default
            // "N".
            val postList = viewModel.getPostByCategory(categorySlug, userType, languageId)
            Timber.tag("TZW postList Size").d(postList.size.toString())
            postOverviewAdapter = PostListViewAdapter(postList, isZawgyi)
            rvPostOverview.adapter = postOverviewAdapter
            rvPostOverview.layoutManager = LinearLayoutManager(activity)

            // The bar shown here is hidden again only by the dialog buttons in askForTraining.
            postOverviewAdapter.setOnItemClickListener { post: Post ->
                progressBar.show()

                if(checkDPMASCProvider(post.slug)){
                    askForTraining()
                } else {
                    val bundle = Bundle()
                    bundle.putSerializable("post", post)
                    bundle.putString("postCategoryName", categoryName)
                    findNavController().navigate(R.id.postFragment, bundle)
                }
            }
        }
    }

    /**
     * Both buttons hide the progress bar that the item click showed. The positive button also
     * navigates to trainingHomeFragment, and the negative button dismisses the dialog.
     */
    private fun askForTraining() {
        val dialogListener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    findNavController().navigate(R.id.trainingHomeFragment, null)
                    progressBar.hide()
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    progressBar.hide()
                    dialog.dismiss()
                }
            }
        }
        MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(resources.getString(R.string.hello))
            .setMessage(resources.getString(R.string.learn_about_dmpa_sc))
            .setNegativeButton(resources.getString(R.string.not_yet), dialogListener)
            .setPositiveButton(resources.getString(R.string.lets_learn), dialogListener)
            .create()
            .show()
    }

    // Show Progress
    private fun loadProgressBar() {
        progressBar.show()
        progressBar.max = 100
        // Posted to the main looper so hide() runs on the UI thread 1000 ms later.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                progressBar.hide()
            },
            1000L
        )
    }

    private fun checkDPMASCProvider(slug: String): Boolean {
        // Both conditions must hold: the slug must contain the substring and the user type must be
        // exactly "P". For example, user type "N" with a matching slug gives false.
        return slug.contains("modern-method-dmpa-sc") && userType == "P"
    }

    companion object {
        @JvmStatic
        fun newInstance(
            categorySlug: String,
        ) =
            PostCategoryFragment().apply {
                // Only the slug is set, so categoryName and postCategoryObj stay null. The toolbar
                // title is then built from null, and no description is shown.
                arguments = Bundle().apply {
                    putString("category_slug", categorySlug)
                }
            }
    }

}
