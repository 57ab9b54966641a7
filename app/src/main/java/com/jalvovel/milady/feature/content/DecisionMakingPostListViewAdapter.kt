/*
 * Shows DecisionMakingTools entries as a list of buttons, one per entry in list order, and reports
 * taps by slug. The callback field is read at tap time, so rows bound before
 * setOnItemClickListener still report to it.
 */
package com.jalvovel.milady.feature.content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.jalvovel.milady.R
import com.jalvovel.milady.domain.feature.decisionmakingtools.model.DecisionMakingTools
import com.jalvovel.milady.utils.Tools

import timber.log.Timber

class DecisionMakingPostListViewAdapter(private val dataSet: List<DecisionMakingTools>,private val isZawgyi: Boolean) :
                        RecyclerView.Adapter<DecisionMakingPostListViewAdapter.PostListViewHolder>() {
    /**
     * Null until set; taps before then do nothing.
     */
    private var onItemClickListener: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostListViewHolder {
        // isZawgyi is only logged here; row content does not depend on it.
        Timber.tag("Zawgyi").d(isZawgyi.toString())

        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.post_row_item, parent, false)
        return PostListViewHolder(view)
    }

    override fun onBindViewHolder(holder: PostListViewHolder, position: Int) {
        val current: DecisionMakingTools = dataSet[position]
        val tools = Tools()
        with(holder) {
            with(itemView) {
                // The title is converted from HTML by Tools before it is shown.
                btnTitle.text = tools.fromHtmlString(current.title)

                // Set again on every bind, so a recycled button reports the slug of the row it now
                // shows.
                btnTitle.setOnClickListener {
                    onItemClickListener?.invoke(current.slug)
                }
            }
        }
    }

    override fun getItemCount() = dataSet.size

    fun setOnItemClickListener(listen: (String) -> Unit) {
        onItemClickListener = listen

    }

    inner class PostListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val btnTitle: Button = itemView.findViewById(R.id.btnPostTitle)
    }
}
