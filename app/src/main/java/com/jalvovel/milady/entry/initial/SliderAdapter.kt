package com.jalvovel.milady.entry.initial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvovel.milady.R

/**
 * Item count and bindings come straight from this list, so each page position matches a list
 * index.
 */
class SliderAdapter(private val onboardingItems: List<OnboardingItem>) :
    RecyclerView.Adapter<SliderAdapter.ViewHolder>() {

    /**
     * @method onCreateViewHolder: Called when RecyclerView needs a new {@link com.jalvovel.milady.entry.initial.SliderAdapter.ViewHolder} of the given type to represent
     * an item.
     * @param parent the group the new item view is inflated into
     * @param viewType the view type of the new view
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself; parent is still
        // passed so the layout params apply.
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.onboarding_item_container, parent,
                false
            )
        )
    }

    /**
     * @method onBindViewHolder: fills the text and image of the holder
     * with the item at the given position
     * @param holder the holder to fill
     * @param position the position of the item in the list
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // RecyclerView only asks for positions below getItemCount, so this index is always in
        // range.
        holder.bind(onboardingItems[position])
    }

    /**
     * @method getItemCount
     * @return the item count in slider
     */
    override fun getItemCount(): Int {
        return onboardingItems.size
    }

    /**
     * @class ViewHolder
     * @param view the item view holding the imageOnBoarding and textTitle
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Views are looked up once per holder and reused on every later bind.
         */
        private val imageOnBoarding: ImageView = view.findViewById(R.id.slider_image)
        private val textTitle: TextView = view.findViewById(R.id.slider_heading)

        /**
         * @method bind fills the imageOnBoarding and textTitle from the item
         * @param onboardingItem the item to show
         */
        fun bind(onboardingItem: OnboardingItem) {

            imageOnBoarding.setImageResource(onboardingItem.onboardingImage)
            // title is a string resource id, so setText(Int) shows the resolved text, not the
            // number.
            textTitle.setText(onboardingItem.title)
        }

    }
}
