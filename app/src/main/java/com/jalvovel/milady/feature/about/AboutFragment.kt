/*
 * Shows the About screen: onCreateView inflates the view binding, onViewCreated passes the HTML
 * about string resource through Tools().fromHtmlString into tvAboutUsContent, and onDestroyView
 * clears the binding.
 */
package com.jalvovel.milady.feature.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalvovel.milady.R
import com.jalvovel.milady.databinding.FragmentAboutBinding
import com.jalvovel.milady.utils.Tools

/**
 * Bundle keys for fragment arguments; each key must stay distinct.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The About page reached from Home: the app's about text (HTML) in tvAboutUsContent.
 */
class AboutFragment : Fragment() {

    private var _binding: FragmentAboutBinding? = null
    /**
     * The !! throws if the binding is read before onCreateView or after onDestroyView, so use it
     * only while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvAboutUsContent.text = Tools().fromHtmlString(getString(R.string.about_us_content))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A fragment can outlive its view, so dropping the reference lets the old view hierarchy
        // be released.
        _binding = null
    }
}
