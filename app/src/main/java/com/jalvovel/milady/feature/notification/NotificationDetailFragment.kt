/*
 * Shows a single notification passed in the arguments. onCreate reads it once. onViewCreated
 * writes its title, its message (after Tools' fromHtmlString) and its created date into the views,
 * and hides the image view in every case. When no notification arrived, the text views keep
 * whatever the layout gives them.
 */
package com.jalvovel.milady.feature.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalvovel.milady.databinding.FragmentNotificationDetailBinding
import com.jalvovel.milady.domain.feature.notification.model.Notification
import com.jalvovel.milady.utils.Tools

/**
 * Bundle key of the Notification that NotificationFragment hands to notificationDetailFragment.
 */
const val ARG_NOTIFICATION = "notification"

/**
 * One notification: title, message (HTML allowed) and date.
 */
class NotificationDetailFragment : Fragment() {

    private var _binding: FragmentNotificationDetailBinding? = null
    private val binding get() = _binding!!
    private var notification: Notification? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key gives null, while a stored value of another type throws
        // ClassCastException on this cast.
        notification = arguments?.getSerializable(ARG_NOTIFICATION) as Notification?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        notification?.let {
            binding.notificationTitle.text = it.title
            binding.notificationMessage.text = Tools().fromHtmlString(it.message)
            binding.notificationDate.text = it.createdDate
        }
        // No image loader is part of the app, so the image view is not used.
        binding.notificationImage.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; the notification field stays for the next view of this fragment.
        _binding = null
    }
}
