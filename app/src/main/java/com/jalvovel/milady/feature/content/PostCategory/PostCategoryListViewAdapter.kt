/*
 * RecyclerView adapter that shows a fixed list of post categories, one card per item, with each
 * name rendered from HTML. A tap on either the card or the title passes that item's category to
 * the listener set through setOnItemClickListener. isZawgyi is only logged when a holder is
 * created.
 */
package com.jalvovel.milady.feature.content.PostCategory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.jalvovel.milady.R
import com.jalvovel.milady.domain.feature.post.model.PostCategory
import com.jalvovel.milady.utils.Tools
import timber.log.Timber

class PostCategoryListViewAdapter(private val postCategoryList: List<PostCategory>, private val isZawgyi: Boolean) : RecyclerView.Adapter<PostCategoryListViewAdapter.PostCategoryViewHolder>() {

    /**
     * Null until set; taps before then do nothing.
     */
    private var onItemClickListener : ((PostCategory) -> Unit)? = null

    inner class PostCategoryViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        val tvPostTitle: TextView = itemView.findViewById(R.id.tvPostTitle)
        val cvPostItem: CardView = itemView.findViewById(R.id.cvPostItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostCategoryViewHolder {
        Timber.tag("Zawgyi")
            .d(isZawgyi.toString())
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_header_view,
            parent,
            false)
        return PostCategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: PostCategoryViewHolder, position: Int) {
        // position indexes the list directly, so it must stay in step with getItemCount.
        val currentPostCategory = postCategoryList[position]
        val tools = Tools()

        holder.itemView.apply {
            holder.tvPostTitle.text = tools.fromHtmlString(currentPostCategory.category_name)
            // The listener is read when the tap happens, so one set after binding still applies.
            holder.cvPostItem.setOnClickListener {
                onItemClickListener?.let {
                    it(currentPostCategory)
                }
            }
            // The title is wired too so taps on the text reach the listener even if it consumes
            // them before the card.
            holder.tvPostTitle.setOnClickListener {
                onItemClickListener?.let {
                    it(currentPostCategory)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return postCategoryList.size
    }

    fun setOnItemClickListener(listen : (PostCategory) -> Unit) {
        onItemClickListener = listen
    }


}
