/*
 * Shows a chooser between female and male reproductive anatomy; either button hides the chooser,
 * shows the content area, sets the title and the anatomy drawables, loads a bundled HTML page into
 * the WebView and logs an analytics event. The page and drawable depend on two fields, `gender`
 * and `languageId`, which the click handlers set or read before `bindWebView` runs. Pages call
 * back through a JavaScript bridge named "Android" that opens `AnatomyDialogFragment` with a title
 * and description. A PhotoView attacher on the photo view logs tap positions and zoom/pan
 * rectangles, and the back button returns to the chooser.
 */
package com.jalvovel.milady.feature.content

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewAssetLoader.AssetsPathHandler
import androidx.webkit.WebViewAssetLoader.ResourcesPathHandler
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature

import com.jalvovel.milady.R
import com.jalvovel.milady.databinding.FragmentReproductiveAnatomyBinding
import com.jalvovel.milady.utils.Tools
import com.github.chrisbanes.photoview.OnMatrixChangedListener
import com.github.chrisbanes.photoview.OnPhotoTapListener
import com.github.chrisbanes.photoview.PhotoView
import com.github.chrisbanes.photoview.PhotoViewAttacher
import com.google.firebase.analytics.FirebaseAnalytics

import timber.log.Timber

/**
 * Argument keys shared by `newInstance`, which writes them, and `onCreate`, which reads them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [ReproductiveAnatomyFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ReproductiveAnatomyFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Backing field for the view binding, assigned in `onCreateView`.
     */
    private var _binding: FragmentReproductiveAnatomyBinding? = null
    /**
     * Throws if read while `_binding` is null, so it is only usable from `onCreateView` onward.
     */
    private val binding get() = _binding!!


    /**
     * "f" makes `bindWebView` load the female pages; any other value, including the default "m",
     * selects the male pages.
     */
    private var gender: String = "m"
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private val tools = Tools()
    /**
     * The value 1 selects the `_en` drawables and HTML pages; any other value selects the
     * unsuffixed ones.
     */
    private var languageId = 1

    private var mAttacher: PhotoViewAttacher? = null
    private var mCurrMatrixTv: TextView? = null
    private lateinit var mImageView: ImageView
    private lateinit var anatomyImageView: PhotoView
    private var mCurrentToast: Toast? = null
    val PHOTO_TAP_TOAST_STRING = "Photo Tap! X: %.2f %% Y:%.2f %%"
    var imagen: ImageView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment is created without `newInstance`, `arguments` is null and both params
        // stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // The analytics calls below use `?.`, so events are skipped while this is null.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `attachToParent` is false because the fragment manager adds the returned root to the
        // container itself.
        _binding =
            FragmentReproductiveAnatomyBinding.inflate(inflater, container, false)
        return binding.root


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        anatomyImageView = binding.anatomyImageView
        val relativeHotspots = binding.relativeHotspots

        // Builds a clickable image in code inside the hotspot container; the layout params are in
        // pixels, so with 10 px padding on each side the drawable gets 80 × 80 px of the 100 × 100
        // box.
        imagen = ImageView(this.requireContext())
        imagen!!.setImageResource(R.drawable.ic_arrow_down_box)


        imagen!!.maxHeight = 10
        imagen!!.maxHeight = 10
        imagen!!.setPadding(10, 10, 10, 10)

        relativeHotspots.addView(imagen, ViewGroup.LayoutParams(100,100))

        // A tap only shows a short toast with the app name string.
        imagen!!.setOnClickListener {
            Toast.makeText(requireContext(), getString(R.string.milady_app), Toast.LENGTH_SHORT).show()
        }


        mImageView = binding.ivPhoto
        mCurrMatrixTv = binding.tvCurrentMatrix

        // Checks for night mode (dark theme)
        val nightModeFlags =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Only the night-yes case changes WebView settings; in any other mode the defaults stay.
        // Each feature check keeps the call off WebView builds that lack it.
        when (nightModeFlags) {
            Configuration.UI_MODE_NIGHT_YES -> {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(
                        binding.reproductiveWebView.settings,
                        WebSettingsCompat.FORCE_DARK_ON
                    )
                }
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                    WebSettingsCompat.setForceDarkStrategy(
                        binding.reproductiveWebView.settings,
                        WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING
                    )
                }
            }
        }

        val assetLoader = WebViewAssetLoader.Builder()
            .addPathHandler("/assets/", AssetsPathHandler(requireContext()))
            .addPathHandler("/res/", ResourcesPathHandler(requireContext()))
            .build()
        // Serve "/assets/" and "/res/" requests through the asset loader
        binding.reproductiveWebView.webViewClient = MyWebViewClient(assetLoader)

        // Read once when the view is created, so both click handlers below use this value until
        // the view is rebuilt.
        languageId = tools.getLanguage(requireContext())

        // Both `mImageView` and `anatomyImageView` receive the same drawable, and `gender` is set
        // before `bindWebView` so the matching page loads.
        binding.btnFemale.setOnClickListener {
            binding.reproductiveLayout.visibility = View.GONE
            binding.reproductiveContentLayout.visibility = View.VISIBLE
            gender = "f"
            binding.tvTitle.text = getString(R.string.female_reproductive_anatomy)

            if (languageId == 1) {
                mImageView.setImageResource(R.drawable.female_organ_en)
                anatomyImageView.setImageResource(R.drawable.female_organ_en)
            } else {
                mImageView.setImageResource(R.drawable.female_organ)
                anatomyImageView.setImageResource(R.drawable.female_organ)
            }
            bindWebView()
            // Both handlers send the same "action" parameter and differ only in the event name.
            var bundle = Bundle()
            bundle.putString("action", "user_open")
            mFirebaseAnalytics?.logEvent("female_anatomy", bundle)


        }

        // Same flow as the female handler; `gender` is still set before `bindWebView` reads it.
        binding.btnMale.setOnClickListener {
            binding.reproductiveLayout.visibility = View.GONE
            binding.reproductiveContentLayout.visibility = View.VISIBLE
            gender = "m"
            binding.tvTitle.text = getString(R.string.male_reproductive_anatomy)
            bindWebView()
            if (languageId == 1) {
                mImageView.setImageResource(R.drawable.male_organ_en)
                anatomyImageView.setImageResource(R.drawable.male_organ_en)
            } else {
                mImageView.setImageResource(R.drawable.male_organ)
                anatomyImageView.setImageResource(R.drawable.male_organ)
            }
            var bundle = Bundle()
            bundle.putString("action", "user_open")
            mFirebaseAnalytics?.logEvent("male_anatomy", bundle)
        }

        // Attach zoom/tap handling to the photo
        mAttacher = PhotoViewAttacher(mImageView)
        mAttacher!!.setOnMatrixChangeListener(MatrixChangeListener())
        mAttacher!!.setOnPhotoTapListener(PhotoTapListener())


        // Only swaps visibility back; the WebView keeps its last page until the next button press
        // reloads it through `bindWebView`.
        binding.btnGoBack.setOnClickListener {
            binding.reproductiveLayout.visibility = View.VISIBLE
            binding.reproductiveContentLayout.visibility = View.GONE
        }


    }

    /**
     * Runs on every gender choice: clears the WebView cache including disk files, enables
     * JavaScript and DOM storage, fits the page to a wide viewport with pinch zoom but no
     * on-screen zoom buttons, registers the dialog bridge, loads one of four asset pages chosen by
     * `gender` and `languageId`, and finally installs a client that hides the progress bar.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun bindWebView(){
        val reproductiveWebView = binding.reproductiveWebView
        reproductiveWebView.visibility = View.VISIBLE
        reproductiveWebView.clearCache(true)
        reproductiveWebView.webViewClient = WebViewClient()
        reproductiveWebView.settings.javaScriptEnabled = true
        reproductiveWebView.settings.domStorageEnabled = true
        reproductiveWebView.settings.loadWithOverviewMode = true
        reproductiveWebView.settings.useWideViewPort = true
        reproductiveWebView.settings.builtInZoomControls = true
        reproductiveWebView.settings.setSupportZoom(true)
        reproductiveWebView.settings.setDisplayZoomControls(false)
        reproductiveWebView.settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Enabling debug mode
        WebView.setWebContentsDebuggingEnabled(true)

        // Registered before `loadUrl` because a bound object only becomes visible to a page loaded
        // after registration; pages call it as `Android.showContentDialog(title, description)`.
        reproductiveWebView.addJavascriptInterface(AnatomyWebAppInterface(childFragmentManager), "Android")

        // Example: `gender` "f" with `languageId` 1 loads `female_reproductive_en.html`; `gender`
        // "m" with `languageId` 2 loads `male_reproductive.html`.
        if (gender == "f") {
            if (languageId == 1) {
                reproductiveWebView.loadUrl("file:///android_asset/female_reproductive_en.html")
            } else {
                reproductiveWebView.loadUrl("file:///android_asset/female_reproductive.html")
            }


        } else {
            if (languageId == 1) {
                reproductiveWebView.loadUrl("file:///android_asset/male_reproductive_en.html")
            } else {
                reproductiveWebView.loadUrl("file:///android_asset/male_reproductive.html")
            }

        }

        reproductiveWebView.webViewClient = object : WebViewClient() {


            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                //hides the progress bar
                binding.anatomyProgressBar.visibility = View.GONE
            }

            // Runs for each resource the page loads and rewrites the viewport meta tag to allow
            // zoom up to 5×; if the page has no element named "viewport", the script throws inside
            // the page and nothing changes.
            override fun onLoadResource(view: WebView, url: String) {
                view.loadUrl(
                    "javascript:document.getElementsByName(\"viewport\")[0].setAttribute" +
                            "(\"content\", \"width=device-width, initial-scale=1.0, maximum-scale=5.0, user-scalable=yes\");"
                )
                super.onLoadResource(view, url)
            }


            // This overload is reported for subresources as well as the main page, so any failed
            // resource hides the progress bar.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                binding.anatomyProgressBar.visibility = View.GONE
            }
        }

    }

    /**
     * The factory stores both strings under the argument keys that `onCreate` reads back.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment [ReproductiveAnatomyFragment].
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ReproductiveAnatomyFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    class AnatomyWebAppInterface(private val childFragmentManager: FragmentManager) {

        @JavascriptInterface
        fun showContentDialog(title: String, description: String) {
            val contentDialog = AnatomyDialogFragment(title, description)
            contentDialog.show(childFragmentManager, "AnatomyDialog")
        }
    }

    class AnatomyDialogFragment() : DialogFragment() {
        // The texts travel in the arguments, so the fragment manager can recreate the dialog
        // through the no-argument constructor after a rotation or a process restore.
        constructor(title: String, description: String) : this() {
            arguments = Bundle().apply {
                putString("title", title)
                putString("description", description)
            }
        }
        /**
         * Both getters read the arguments on each access; a missing key yields an empty string,
         * while missing arguments make `requireArguments` throw.
         */
        private val anatomyTitle: String get() = requireArguments().getString("title").orEmpty()
        private val anatomydescription: String get() = requireArguments().getString("description").orEmpty()

        private val tools = Tools()

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val view = inflater.inflate(R.layout.fragment_anatomy_dialog, container)
            return view
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // A transparent window background lets the layout's own background show as the dialog
            // shape.
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            val exitImage = view.findViewById<ImageView>(R.id.ivExitAnatomy)
            val anatomyLabel = view.findViewById<TextView>(R.id.tvAnatomyLabel)
            val anatomyDescription = view.findViewById<TextView>(R.id.tvAnatomyDescription)

            // Both texts pass through `tools.fromHtmlString` before display.
            anatomyLabel.text = tools.fromHtmlString(anatomyTitle)
            anatomyDescription.text = tools.fromHtmlString(anatomydescription)

            exitImage.setOnClickListener {
                dialog!!.dismiss()
            }
        }

        /**
         * The size is applied in `onStart`, when the dialog window exists, giving full width and
         * content height each time the dialog starts.
         */
        override fun onStart() {
            super.onStart()
            if (dialog != null) {
                dialog!!.window!!.setLayout(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    /**
     * Returns the asset loader's response for URLs under its registered paths; for any other URL
     * the loader gives null and the WebView loads the request normally.
     */
    private class MyWebViewClient(private val assetLoader: WebViewAssetLoader): WebViewClientCompat() {
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            return assetLoader.shouldInterceptRequest(request.url)
        }
    }

    /**
     * `x` and `y` are fractions of the displayed drawable, so a tap a quarter of the way across
     * and halfway down logs x => 25.0, y => 50.0.
     */
    private class PhotoTapListener : OnPhotoTapListener {
        override fun onPhotoTap(view: ImageView, x: Float, y: Float) {
            // Logs the tapped position on the photo as percentages
            Timber.tag("PhotoTapListener")
                .d("x => " + (x*100) + ", y=> " + (y*100))
        }
    }

    /**
     * Logs the displayed drawable rectangle after each zoom or pan.
     */
    private class MatrixChangeListener : OnMatrixChangedListener {
        override fun onMatrixChanged(rect: RectF) {
            Timber.tag("MatrixChangeListener").d(rect.toString())
        }
    }

}
