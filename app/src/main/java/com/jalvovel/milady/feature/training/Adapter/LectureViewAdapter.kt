/*
 * Shows a list of lectures in a RecyclerView, with the rows held by an AsyncListDiffer: callers
 * submit new lists through differ, and only the rows whose lecture changed are rebound. Each bind
 * draws the HTML title and description, the progress as text and as a bar, and a completion tick.
 * The card's tap goes to whatever click listener the caller set.
 */
package com.jalvovel.milady.feature.training.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalvovel.milady.databinding.ItemLectureViewBinding
import com.jalvovel.milady.domain.feature.lecture.model.Lecture
import com.jalvovel.milady.utils.Tools

/**
 * One card per lecture: title, description, progress (percent and bar) and a tick once completed.
 * A tap hands the lecture to the listener, which decides whether it may open.
 */
class LectureViewAdapter : RecyclerView.Adapter<LectureViewAdapter.LectureViewHolder>() {

    inner class LectureViewHolder(val binding: ItemLectureViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Rows are matched by lecture id and rebound when equals differs, so a progress change on one
     * lecture redraws only that card.
     */
    private val differCallback = object : DiffUtil.ItemCallback<Lecture>() {
        override fun areItemsTheSame(oldItem: Lecture, newItem: Lecture) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Lecture, newItem: Lecture) = oldItem == newItem
    }

    /**
     * Public so callers can submitList; binding and getItemCount both read its currentList, so
     * they always see the same list.
     */
    val differ = AsyncListDiffer(this, differCallback)

    private var onItemClickListener: ((Lecture) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LectureViewHolder {
        return LectureViewHolder(
            ItemLectureViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: LectureViewHolder, position: Int) {
        val lecture = differ.currentList[position]
        val tools = Tools()
        with(holder.binding) {
            tvLectureTitle.text = tools.fromHtmlString(lecture.lectureTitle)
            tvLectureDescription.text = tools.fromHtmlString(lecture.description)
            // One value feeds both widgets: progress 40 shows "40%" and sets the bar to 40 of its
            // maximum.
            tvLecturePercentage.text = "${lecture.progress}%"
            lpILectureProgress.progress = lecture.progress
            // Only the value 1 counts as completed; 0 or any other value removes the tick from the
            // layout.
            ivLectureCompleted.visibility = if (lecture.isCompleted == 1) View.VISIBLE else View.GONE
            cvLectureCard.setOnClickListener {
                // The listener is read at tap time, so one set after this bind still gets the tap;
                // with none set, the tap does nothing.
                onItemClickListener?.invoke(lecture)
            }
        }
    }

    override fun getItemCount() = differ.currentList.size

    fun setOnItemClickListener(listen: (Lecture) -> Unit) {
        onItemClickListener = listen
    }
}
