/*
 * RecyclerView adapter that lists posts by title, one card per item, with each title rendered from
 * HTML. A tap on either the card or the title passes that item's post to the listener set through
 * setOnItemClickListener.
 */
package com.jalvovel.milady.feature.content.PostCategory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.jalvovel.milady.R
import com.jalvovel.milady.domain.feature.post.model.Post
import com.jalvovel.milady.utils.Tools

class PostListViewAdapter(private val postList: List<Post>, private var isZawGyi: Boolean) : RecyclerView.Adapter<PostListViewAdapter.PostViewHolder>() {

    /**
     * Null until set; taps before then do nothing.
     */
    private var onItemClickListener : ((Post) -> Unit)? = null

    inner class PostViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        val tvPostTitle: TextView = itemView.findViewById(R.id.tvPostTitle)
        val cvPostItem: CardView = itemView.findViewById(R.id.cvPostItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_header_view,
            parent,
            false)
        return PostViewHolder(view)
    }

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        // position indexes the list directly, so it must stay in step with getItemCount.
        val currentPost = postList[position]
        val tools = Tools()

        holder.itemView.apply {
            holder.tvPostTitle.text = tools.fromHtmlString(currentPost.title)
            // The listener is read when the tap happens, so one set after binding still applies.
            holder.cvPostItem.setOnClickListener {
                onItemClickListener?.let {
                    it(currentPost)
                }
            }
            // The title is wired too so taps on the text reach the listener even if it consumes
            // them before the card.
            holder.tvPostTitle.setOnClickListener {
                onItemClickListener?.let {
                    it(currentPost)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return postList.size
    }

    fun setOnItemClickListener(listen : (Post) -> Unit) {
        onItemClickListener = listen
    }


}
