/*
 * Backs a RecyclerView list of favorite posts: each row shows a post title, and taps on the card
 * or title or on the remove icon are passed to callbacks the host registers. Rows are read from
 * the given list by position. The listeners are looked up when a click happens, so the host may
 * register them before or after rows are bound.
 */
package com.jalvovel.milady.feature.favorite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.jalvovel.milady.R
import com.jalvovel.milady.domain.feature.post.model.Post
import com.jalvovel.milady.utils.Tools

import timber.log.Timber

class FavoritePostsAdapter(
	private val postList: List<Post>,
	private val isZawGyi: Boolean
): RecyclerView.Adapter<FavoritePostsAdapter.PostViewHolder>() {

	inner class PostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val tvPostTitle: TextView = itemView.findViewById(R.id.tvPostTitle)
		val cvPostItem: CardView = itemView.findViewById(R.id.cvPostItem)
		val ivRemoveItem: ImageView = itemView.findViewById(R.id.removeFavItem)
	}

	private var onItemClickListener: ((Post)->Unit)? = null
	private var onItemRemoveClickListener: ((Post)->Unit)? = null

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
		Timber.tag("Zawgyi").d(isZawGyi.toString())
		// The row layout is inflated with attachToRoot false, so RecyclerView itself adds and
		// removes the row view as it scrolls.
		val itemView = LayoutInflater.from(parent.context).inflate(
			R.layout.item_header_view,
			parent, false
		)

		return PostViewHolder(itemView)
	}

	override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
		// Each bind sets new listeners that capture this position's post, so a recycled holder
		// never fires for the post it showed before.
		val currentPost = postList[position]
		val tools = Tools()
		// The remove icon is made visible on every bind, whatever the inflated layout's default
		// is.
		holder.ivRemoveItem.visibility = View.VISIBLE
		holder.itemView.apply {
			holder.tvPostTitle.text = tools.fromHtmlString(currentPost.title)
			// The card and the title both call the same item callback, so a tap anywhere on the
			// row opens the post.
			holder.cvPostItem.setOnClickListener {
				onItemClickListener?.let {
					it(currentPost)
				}
			}

			holder.tvPostTitle.setOnClickListener {
				onItemClickListener?.let {
					it(currentPost)
				}
			}

			holder.ivRemoveItem.setOnClickListener {
				onItemRemoveClickListener?.let {
					it(currentPost)
				}
			}
		}
	}

	override fun getItemCount(): Int {
		return postList.size
	}

	fun setOnItemClickListener(listen: (Post) -> Unit) {
		onItemClickListener = listen
	}

	fun setOnRemoveItemClickListener(listen: (Post) -> Unit) {
		onItemRemoveClickListener = listen
	}
}
