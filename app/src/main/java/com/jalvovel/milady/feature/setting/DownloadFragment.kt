/*
 * Shows the fragment_download layout and, once the host activity is created, obtains a
 * DownloadViewModel scoped to this fragment.
 */
package com.jalvovel.milady.feature.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jalvovel.milady.R

class DownloadFragment : Fragment() {

    companion object {
        fun newInstance() = DownloadFragment()
    }

    private lateinit var viewModel: DownloadViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_download, container, false)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider(this) ties the view model to this fragment, so it survives
        // configuration changes for as long as the fragment does.
        viewModel = ViewModelProvider(this).get(DownloadViewModel::class.java)
    }

}
