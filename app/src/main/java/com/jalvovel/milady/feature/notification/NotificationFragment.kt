/*
 * Lists notifications from a NotificationViewModel scoped to the activity, so its state is shared
 * with the activity's other fragments and outlasts this view. Each onViewCreated shows the bottom
 * navigation bar, builds a fresh adapter, asks the view model for the list and collects viewState
 * while the view is at least STARTED. A tap serializes the tapped Notification under
 * ARG_NOTIFICATION and navigates to the detail destination, which reads it back with the same key.
 */
package com.jalvovel.milady.feature.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvovel.milady.R
import com.jalvovel.milady.databinding.FragmentNotificationBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.launch

/**
 * Bottom-nav notifications: the first page of the server's notifications; a tap opens its detail.
 */
class NotificationFragment : Fragment() {

    private var _binding: FragmentNotificationBinding? = null
    private val binding get() = _binding!!

    private val viewModel: NotificationViewModel by activityViewModels()
    private lateinit var notificationViewAdapter: NotificationViewAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity's layout must hold a view with id nav_view, or this throws.
        requireActivity().findViewById<BottomNavigationView>(R.id.nav_view).visibility = View.VISIBLE

        notificationViewAdapter = NotificationViewAdapter()
        binding.rvNotificationView.apply {
            adapter = notificationViewAdapter
            layoutManager = LinearLayoutManager(activity)
        }
        notificationViewAdapter.setOnItemClickListener {
            val bundle = Bundle()
            bundle.putSerializable(ARG_NOTIFICATION, it)
            findNavController().navigate(R.id.notificationDetailFragment, bundle)
        }

        // Runs on every view creation, so coming back from the detail screen requests the list
        // again.
        viewModel.getNotificationList()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { state ->
                    binding.pbNotificationLoading.visibility =
                        if (state.loading) View.VISIBLE else View.GONE
                    if (state.error) {
                        // Calling toString on a null errorMessage gives the text "null", and that
                        // text is shown.
                        Toast.makeText(requireContext(), state.errorMessage.toString(), Toast.LENGTH_SHORT).show()
                    }
                    // The list is submitted for every state, loading and error included. A null
                    // list becomes empty and clears the rows.
                    notificationViewAdapter.differ.submitList(state.notificationList.orEmpty())
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
