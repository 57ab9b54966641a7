/*
 * Shows a bundled HTML page in a WebView, choosing the English or the default asset from the
 * language value that Tools returns. onCreateView inflates the layout and looks up the WebView and
 * the progress bar. onViewCreated then makes the activity's bottom navigation and toolbar visible,
 * applies forced dark mode when the system is in night mode, builds an asset loader and calls
 * bindWebView to set up and load the page. The last client that bindWebView installs hides the
 * progress bar once loading ends. newInstance stores two strings in the arguments bundle, and
 * onCreate reads them back.
 */
package com.jalvovel.milady.feature.whowheel

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature
import com.jalvovel.milady.R
import com.jalvovel.milady.entry.main.MainActivity
import com.jalvovel.milady.utils.Tools
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them; if the two
 * sides differ, the params stay null.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class WhowheelFragment : Fragment() {
    /**
     * Filled from the arguments in onCreate; they remain null when the fragment is built without
     * newInstance or a key is absent.
     */
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var whoWheelWebView: WebView
    private lateinit var whoWheelLoadingBar: ProgressBar
    private val tools = Tools()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_whowheel, container, false)
        whoWheelWebView = view.findViewById(R.id.wvWhoWheel)
        whoWheelLoadingBar = view.findViewById(R.id.whoWheelLoadingBar)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MainActivity).findViewById<BottomNavigationView>(R.id.nav_view).visibility = View.VISIBLE
        (requireActivity() as MainActivity).findViewById<MaterialToolbar>(R.id.toolbarMain).visibility = View.VISIBLE

        // Masking uiMode keeps only the night bits, so other bits packed into uiMode don't affect
        // the comparison below.
        val darkModeFlag = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        if(darkModeFlag == Configuration.UI_MODE_NIGHT_YES){
            // Each call is guarded by a feature check because older WebView builds lack the
            // feature; on those builds the page renders without forced darkening.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(whoWheelWebView.settings, WebSettingsCompat.FORCE_DARK_ON)
            }

            // This strategy lets a page that declares its own dark theme use it instead of being
            // darkened automatically.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                WebSettingsCompat.setForceDarkStrategy(whoWheelWebView.settings, WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING)
            }
        }

        // Maps request paths under /assets/ to app assets and paths under /res/ to app resources
        // when MyWebViewClient consults it.
        val assetLoader = WebViewAssetLoader.Builder()
            .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(requireContext()))
            .addPathHandler("/res/", WebViewAssetLoader.ResourcesPathHandler(requireContext()))
            .build()

        whoWheelWebView.webViewClient = MyWebViewClient(assetLoader)
        bindWebView()
    }

    private fun bindWebView(){
        val language = tools.getLanguage(requireContext())
        whoWheelWebView.visibility = View.VISIBLE
        whoWheelWebView.webViewClient = WebViewClient()
        // JavaScript and DOM storage are enabled for the page's scripts; overview mode with a wide
        // viewport zooms out so the page fits the screen width.
        whoWheelWebView.settings.javaScriptEnabled = true
        whoWheelWebView.settings.domStorageEnabled = true
        whoWheelWebView.settings.loadWithOverviewMode = true
        whoWheelWebView.settings.useWideViewPort = true
        // 1 selects the English page
        if (language == 1){
            whoWheelWebView.loadUrl("file:///android_asset/whowheel_en.html")
        }else{
            whoWheelWebView.loadUrl("file:///android_asset/whowheel.html")
        }
        // Installed after loadUrl and left in place when bindWebView returns, so this client
        // receives the finish and error callbacks for the page.
        whoWheelWebView.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                whoWheelLoadingBar.visibility = View.GONE
            }
            // This callback also fires for failed subresources, not only the main page, and any
            // such failure hides the bar as well.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                whoWheelLoadingBar.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the loader's response for URLs that match its paths, and null otherwise so the
     * WebView loads the request itself.
     */
    private class MyWebViewClient(private val assetLoader: WebViewAssetLoader) : WebViewClientCompat() {

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {
            return assetLoader.shouldInterceptRequest(request.url)
        }
    }

    companion object {
        /**
         * Factory that packs both strings into the arguments bundle so they survive fragment
         * recreation.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            WhowheelFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
