/*
 * Shows the service directory as a list that can be narrowed by a state/region spinner, a township
 * spinner filled from the chosen region, and a search box. When the view is created, the full list
 * is loaded from the activity-scoped ServiceDirectoryViewModel and shown. Each later filter change
 * calls the view model again and installs a new adapter through setupRecyclerView. The first item
 * of each spinner is a placeholder string, and searchServiceDirectoryByParameters turns
 * placeholders into empty filters. The views are looked up in onCreateView, which must run before
 * onViewCreated attaches the listeners that read those lateinit fields.
 */
package com.jalvovel.milady.feature.serviceDirectory

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvovel.milady.R
import com.jalvovel.milady.domain.feature.servicedirectory.model.ServiceDirectory
import com.jalvovel.milady.entry.main.MainActivity
import com.jalvovel.milady.utils.Rabbit
import com.jalvovel.milady.utils.Tools
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Bundle keys that newInstance writes and onCreate reads back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ServiceDirectoryFragment : Fragment() {
    /**
     * Scoped to the host activity, so this fragment shares one view model instance with other
     * fragments in that activity, and the instance outlives this fragment's view.
     */
    private val viewModel: ServiceDirectoryViewModel by activityViewModels()

    private var param1: String? = null
    private var param2: String? = null
    private lateinit var paginationProgressBar: ProgressBar
    /**
     * The list most recently loaded for display, replaced by the initial load and by each
     * parameter search.
     */
    private var serviceDirectoryList: MutableList<ServiceDirectory>? = null
    private lateinit var rvServiceDirectory: RecyclerView
    private lateinit var totalCount: TextView
    private  var serviceDirectoryAdapter:ServiceDirectoryAdapter? =null
    private val tools = Tools()
    /**
     * Set from tools.isZawgyi in onViewCreated. When true, search text goes through Rabbit.zg2uni
     * before it reaches the view model.
     */
    private var isZawGyi: Boolean = false
    lateinit var stateRegionSpinner: Spinner
    lateinit var townshipSpinner: Spinner
    lateinit var etSearch: AppCompatEditText
    private lateinit var resetSearchImageButton: ImageButton
    private lateinit var showSearchBoxButton:Button
    private lateinit var selectDropDownLinearLayout:LinearLayout
    private lateinit var searchBoxLinearLayout:LinearLayout
    private lateinit var searchDescriptionLayout:LinearLayout
    /**
     * Length in milliseconds of the fade used when the search panels are hidden, read in onCreate
     * from the platform's short animation time.
     */
    private var shortAnimationDuration: Int = 0

    // To Check State Region Is Selected
    val stateRegionDefault = "တိုင်း/ပြည်နယ်ရွေးပါ"
    /**
     * Placeholder shown as the township spinner's first item. It is matched by exact text, so it
     * must equal the value inserted at index 0.
     */
    val townshipDefault= "မြို့နယ်ရွေးပါ"

    // To Check State Region Data Is Empty
    val stateRegionEmpty="တိုင်း/ပြည်နယ်မရှိပါ"
    /**
     * Marker for a region with no townships. Both the search box handler and
     * searchServiceDirectoryByParameters treat it like the placeholder.
     */
    val townshipEmpty= "မြို့နယ်မရှိပါ"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        shortAnimationDuration =
            resources.getInteger(android.R.integer.config_shortAnimTime)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        val view = inflater.inflate(R.layout.fragment_service_directory, container, false)
        // Each lateinit view found here is read by the listeners set in onViewCreated, so these
        // lookups must happen first.
        rvServiceDirectory = view.findViewById(R.id.rvServiceDirectory)
        paginationProgressBar = view.findViewById(R.id.paginationProgressBar)
        stateRegionSpinner = view.findViewById(R.id.stateRegionSpinner)
        townshipSpinner = view.findViewById(R.id.townshipSpinner)
        totalCount = view.findViewById(R.id.totalCount)
        etSearch = view.findViewById(R.id.etSearch)
        resetSearchImageButton = view.findViewById(R.id.resetSearchImageButton)
        showSearchBoxButton = view.findViewById(R.id.showSearchBoxButton)
        selectDropDownLinearLayout = view.findViewById(R.id.selectDropDownLinearLayout)
        searchBoxLinearLayout = view.findViewById(R.id.searchBoxLinearLayout)
        searchDescriptionLayout = view.findViewById(R.id.searchDescriptionLayout)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host must be MainActivity, because the casts below throw ClassCastException
        // otherwise. They make its bottom navigation and toolbar visible.
        super.onViewCreated(view, savedInstanceState)

       (requireActivity() as MainActivity).findViewById<BottomNavigationView>(R.id.nav_view).visibility =
           View.VISIBLE
       (requireActivity() as MainActivity).findViewById<MaterialToolbar>(R.id.toolbarMain).visibility =
           View.VISIBLE



        //This will check Unicode or Zawgyi
        if (tools.isZawgyi(view.context)) {
            isZawGyi = true
        }

        // Get all service directory data from the view model
        serviceDirectoryList =viewModel.getAllServiceDirectory().toMutableList()
        // getAllServiceDirectory returns a plain List, not LiveData, so the first list is drawn
        // before onViewCreated returns.
        Timber.tag("serviceDirectorySize").d("${serviceDirectoryList!!.size}")
        //***** Set Up Recycler View *****
        setupRecyclerView(serviceDirectoryList!!)

        // Get State/Region/UnionTerritoryList To Set Spinner
        var stateRegionList=viewModel.getStateRegionList()
        // A non-empty list gets the placeholder at index 0, so the spinner starts with no region
        // chosen. An empty list gets only the empty marker, so the spinner still has one item to
        // show.
        if(!stateRegionList.isEmpty()){
            stateRegionList.add(0,stateRegionDefault)
            val adapter = context?.let {
                ArrayAdapter(
                    it,
                    android.R.layout.simple_spinner_dropdown_item, stateRegionList
                )
            }
           stateRegionSpinner.adapter=adapter
        }else{
            stateRegionList.add(0,stateRegionEmpty)
            stateRegionSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, stateRegionList)
        }
        // Holds the pending debounced search so that each keystroke can cancel the one before it.
        var job: Job? = null

        //This will search the service directory from the search box
        try {
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Debounce example: typing "a" and then "b" within 500 ms cancels the first
                    // job during its delay, so only the search for "ab" runs.
                    job?.cancel()
                    // The view's lifecycle scope runs on the main dispatcher, which lets the
                    // coroutine touch views directly, and cancels a pending search when the view
                    // is destroyed.
                    job = viewLifecycleOwner.lifecycleScope.launch {
                        delay(500L)
                        editable?.let {
                            // An empty box runs no search, so the list stays as the last search
                            // left it.
                            if (it.toString().isNotEmpty()) {
                                var query = etSearch.text.toString()
                                if (isZawGyi) {
                                    query = Rabbit.zg2uni(query)
                                }
                                // If either spinner still shows its placeholder or empty marker,
                                // only the text is searched and any chosen region is ignored.
                                // Example: with a region chosen and the township on its
                                // placeholder, the search is text-only. Only when both a region
                                // and a township are chosen does the search go through
                                // searchServiceDirectoryByParameters.
                                if(stateRegionSpinner.selectedItem.toString()==stateRegionDefault || stateRegionSpinner.selectedItem.toString()==stateRegionEmpty ||
                                    townshipSpinner.selectedItem.toString()==townshipDefault ||townshipSpinner.selectedItem.toString()==townshipEmpty){
                                    // Each query observes a new LiveData bound to the view's
                                    // lifecycle, so its observer is removed when the view is
                                    // destroyed. Every emission rebuilds the adapter, and it!!
                                    // throws if the LiveData emits null.
                                    viewModel.searchServiceDirectory(query).observe(viewLifecycleOwner,
                                        Observer {
                                            showProgressBar()
                                            setupRecyclerView(it!!.toMutableList())
                                            hideProgressBar()
                                        })
                                }else{
                                    searchServiceDirectoryByParameters()
                                }
                            }
                        }
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }
            })
        } catch (e: Exception) {
        }
        // This will reset the search params after search
        resetSearchImageButton.setOnClickListener {
            // Both spinners go back to their placeholders and the full list is shown again. The
            // text in the search box is left unchanged.
            stateRegionSpinner.setSelection(0)
            townshipSpinner.setSelection(0)
            setupRecyclerView(viewModel.getAllServiceDirectory().toMutableList())
        }
        //Get Township Option by  selected State/Region/UnionTerritory
        stateRegionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The township list is requested with whatever text the region spinner shows,
                // including the placeholder.
                if(stateRegionSpinner.selectedItem != ""){
                    // To get township by Selected State Region
                    var townshipList=viewModel.getTownshipList(stateRegionSpinner.selectedItem.toString())
                    if(!townshipList.isEmpty()){
                        // The placeholder goes first so that the new township adapter starts with
                        // no township chosen. Installing a new adapter resets the township
                        // spinner's selection.
                        townshipList.add(0,townshipDefault)
                        val adapter= context?.let {
                            ArrayAdapter(
                                it, android.R.layout.simple_spinner_dropdown_item,
                                townshipList
                            )
                        }
                        townshipSpinner.adapter=adapter
                        //To Search
                        searchServiceDirectoryByParameters()
                    }else{
                        townshipList.add(0,townshipEmpty)
                    }
                    // To check what kind of text selected from StateRegion Spinner
                    if(stateRegionSpinner.selectedItem.toString()!=stateRegionDefault){
                        searchServiceDirectoryByParameters()
                    }
                }

            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        //To Search By Township Name
        townshipSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Every township change reruns the combined search, using both spinners and the
                // current text in the box.
                searchServiceDirectoryByParameters()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        //To Show DropDownBox And Search Box
        showSearchBoxButton.setOnClickListener {
            // Each of the three panels flips according to its own current visibility, and the
            // button label follows only the drop-down panel.
            if (selectDropDownLinearLayout.visibility == View.VISIBLE) {
                // Alpha is set to 0 and the panel to GONE, and alpha is then animated back to 1
                // while the panel is gone. This way the panel is fully opaque the next time it is
                // made visible.
                selectDropDownLinearLayout.alpha = 0f
                selectDropDownLinearLayout.visibility = View.GONE
                // Animate the content view to 100% opacity, and clear any animation
                // listener set on the view.
                selectDropDownLinearLayout.animate()
                    .alpha(1f)
                    .setDuration(shortAnimationDuration.toLong())
                    .setListener(null)
                showSearchBoxButton.text = getString(R.string.search)

            } else {
                selectDropDownLinearLayout.visibility = View.VISIBLE
                showSearchBoxButton.text = getString(R.string.close_search_box)

            }
            if (searchBoxLinearLayout.visibility == View.VISIBLE) {
                searchBoxLinearLayout.alpha = 0f
                searchBoxLinearLayout.visibility = View.GONE
                // Animate the content view to 100% opacity, and clear any animation
                // listener set on the view.
                searchBoxLinearLayout.animate()
                    .alpha(1f)
                    .setDuration(shortAnimationDuration.toLong())
                    .setListener(null)

            } else {
                searchBoxLinearLayout.visibility = View.VISIBLE

            }
            if (searchDescriptionLayout.visibility == View.VISIBLE) {
                searchDescriptionLayout.alpha = 0f
                searchDescriptionLayout.visibility = View.GONE
                // Animate the content view to 100% opacity, and clear any animation
                // listener set on the view.
                searchDescriptionLayout.animate()
                    .alpha(1f)
                    .setDuration(shortAnimationDuration.toLong())
                    .setListener(null)

            } else {
                searchDescriptionLayout.visibility = View.VISIBLE

            }
        }
    }
    //***** Set Up Recycler View Function *****
    fun setupRecyclerView(serviceDirectoryList: MutableList<ServiceDirectory>) {
        // A new adapter and a new LinearLayoutManager are created on every call, so the list
        // redraws from the top. totalCount shows the size of the list passed in.
        serviceDirectoryAdapter =
            ServiceDirectoryAdapter(serviceDirectoryList, isZawGyi)
        rvServiceDirectory.adapter = serviceDirectoryAdapter
        rvServiceDirectory.layoutManager = LinearLayoutManager(activity)
        totalCount.text=serviceDirectoryList.size.toString()

    }


    //Function To Search By Parameters
    fun searchServiceDirectoryByParameters() {
        // An empty string means no filter. A null selection, a placeholder and an empty marker all
        // leave the value empty. Example: region "R", township on its placeholder and an empty box
        // give ("R", "", ""), which the view model answers with its region-only query.
        var stateRegion=""
        var town=""
        if (stateRegionSpinner.selectedItem!=null) {
            stateRegion = if (stateRegionSpinner.selectedItem.toString() == stateRegionDefault
            ||stateRegionSpinner.selectedItem.toString() == stateRegionEmpty) {
                ""
            } else {
                stateRegionSpinner.selectedItem.toString()
            }
        }

        if (townshipSpinner.selectedItem!=null){
            town = if (townshipSpinner.selectedItem.toString() ==townshipDefault
            || townshipSpinner.selectedItem.toString()== townshipEmpty) {
                ""
            } else {
                townshipSpinner.selectedItem.toString()
            }
        }
        var searchText=etSearch.text.toString()
        // Empty text is passed unchanged, and only non-empty text goes through Rabbit.zg2uni.
        if (isZawGyi && searchText.isNotEmpty()) {
            searchText=Rabbit.zg2uni(searchText)
        }
        // The view model returns a List directly, on the calling thread. Every caller in this
        // class runs on the main thread.
        serviceDirectoryList = viewModel.searchServiceDirectoryByParameters(stateRegion,town,searchText).toMutableList()
        setupRecyclerView(serviceDirectoryList!!)
    }
    private fun hideProgressBar() {
        // INVISIBLE keeps the bar's layout space, so the list does not shift when the bar appears.
        paginationProgressBar.visibility = View.INVISIBLE
    }

    private fun showProgressBar() {
        paginationProgressBar.visibility = View.VISIBLE
    }
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ServiceDirectoryFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ServiceDirectoryFragment().apply {
                // The two strings travel in the arguments Bundle, which is kept when the fragment
                // is re-created, and onCreate reads them back.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
