package com.jalvovel.milady.feature.library

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalvovel.milady.databinding.ItemLibraryViewBinding
import com.jalvovel.milady.domain.feature.media.model.LibraryItem
import com.jalvovel.milady.domain.feature.media.model.Media

/**
 * One card per library file. A tap hands the media together with its card on, because the
 * caller shows the download progress on the card's fileDownloadProgressBar.
 *
 * @param appFilePath the app's files folder, where downloaded files live
 */
class LibraryViewAdapter(
    private val appFilePath: String,
    private val context: Context
) : RecyclerView.Adapter<LibraryViewAdapter.LibraryViewHolder>() {

    inner class LibraryViewHolder(val binding: ItemLibraryViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    private val differCallback = object : DiffUtil.ItemCallback<Media>() {
        override fun areItemsTheSame(oldItem: Media, newItem: Media) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Media, newItem: Media) = oldItem == newItem
    }

    val differ = AsyncListDiffer(this, differCallback)

    private var onItemClickListener: ((LibraryItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryViewHolder {
        return LibraryViewHolder(
            ItemLibraryViewBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: LibraryViewHolder, position: Int) {
        val media = differ.currentList[position]
        with(holder.binding) {
            fileName.text = media.fileName
            // The bar shows only while the caller downloads this file.
            fileDownloadProgressBar.visibility = View.GONE
            libraryCardView.isEnabled = true
            libraryCardView.setOnClickListener {
                onItemClickListener?.invoke(LibraryItem(media, libraryCardView))
            }
        }
    }

    override fun getItemCount() = differ.currentList.size

    fun setOnItemClickListener(listen: (LibraryItem) -> Unit) {
        onItemClickListener = listen
    }
}
