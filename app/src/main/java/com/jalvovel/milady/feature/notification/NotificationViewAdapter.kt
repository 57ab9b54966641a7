/*
 * Renders notifications in a RecyclerView from the list held by an AsyncListDiffer. Callers submit
 * lists through differ, which works out the changes against the current list. Rows count as the
 * same notification when their ids match, and as unchanged when the objects are equal.
 * getItemCount and onBindViewHolder both read differ.currentList, so they stay in step.
 */
package com.jalvovel.milady.feature.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalvovel.milady.databinding.ItemNotificationViewBinding
import com.jalvovel.milady.domain.feature.notification.model.Notification

/**
 * One row per notification: its title and date. A tap hands the notification to the listener.
 */
class NotificationViewAdapter : RecyclerView.Adapter<NotificationViewAdapter.NotificationViewHolder>() {

    inner class NotificationViewHolder(val binding: ItemNotificationViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    private val differCallback = object : DiffUtil.ItemCallback<Notification>() {
        /**
         * Matching by id lets an edited notification update its row instead of being removed and
         * inserted.
         */
        override fun areItemsTheSame(oldItem: Notification, newItem: Notification) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Notification, newItem: Notification) = oldItem == newItem
    }

    val differ = AsyncListDiffer(this, differCallback)

    /**
     * Null until setOnItemClickListener is called; taps before that do nothing.
     */
    private var onItemClickListener: ((Notification) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        return NotificationViewHolder(
            ItemNotificationViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notification = differ.currentList[position]
        with(holder.binding) {
            tvNotificationTitle.text = notification.title
            tvNotificationDate.text = notification.createdDate
            // The listener field is read at tap time, so a listener set after binding still
            // applies.
            llNotificationLayout.setOnClickListener {
                onItemClickListener?.invoke(notification)
            }
        }
    }

    override fun getItemCount() = differ.currentList.size

    fun setOnItemClickListener(listen: (Notification) -> Unit) {
        onItemClickListener = listen
    }
}
