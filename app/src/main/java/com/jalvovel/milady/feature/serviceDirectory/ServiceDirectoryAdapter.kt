/*
 * Binds a fixed list of ServiceDirectory records to card rows in a RecyclerView and reports a tap
 * on a card through one optional callback. onCreateViewHolder inflates a row, and its holder looks
 * up the row's views once. onBindViewHolder copies the record's fields into those views and
 * attaches the click handler. The callback can be set at any time, because each click reads it at
 * the moment of the tap.
 */
package com.jalvovel.milady.feature.serviceDirectory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.jalvovel.milady.R
import com.jalvovel.milady.domain.feature.servicedirectory.model.ServiceDirectory

class ServiceDirectoryAdapter(
    private val serviceDirectoryList: List<ServiceDirectory>,
    private val isZawGyi: Boolean
) : RecyclerView.Adapter<ServiceDirectoryAdapter.ServiceDirectoryViewHolder>() {

    /**
     * Holds the row's views, found once when the row is inflated, so binding does no lookups.
     */
    inner class ServiceDirectoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameTextView: TextView = itemView.findViewById(R.id.nameTextView)
        val card: CardView = itemView.findViewById(R.id.serviceDirectoryCard)
        val organizationTextView: TextView = itemView.findViewById(R.id.organizationTextView)
        val stateRegionTextView: TextView = itemView.findViewById(R.id.stateRegionTextView)
        val addressTextView: TextView = itemView.findViewById(R.id.addressTextView)
        val contactNumbersTextView: TextView = itemView.findViewById(R.id.contactNumbersTextView)
        val openingDaysTextView: TextView = itemView.findViewById(R.id.openingDaysTextView)
        val openingHoursTextView: TextView = itemView.findViewById(R.id.openingHoursTextView)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ServiceDirectoryViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_service_directory_view, parent, false)
        return ServiceDirectoryViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ServiceDirectoryViewHolder,
        position: Int
    ) {
        val serviceDirectory = serviceDirectoryList[position]
        val phoneNoList = ArrayList(serviceDirectory.contactNumbers.split(","))
        with(holder) {
            with(serviceDirectory) {
                nameTextView.text = serviceDirectory.name
                organizationTextView.text = organization
                stateRegionTextView.text = stateRegion
                addressTextView.text = address
                // The whole contactNumbers string is shown as it stands, separators included.
                contactNumbersTextView.text = contactNumbers
                openingHoursTextView.text = openingHours
                openingDaysTextView.text = openingDays
                // The listener reads onItemClickListener at tap time, so a callback set after
                // binding still fires. With no callback set, the tap does nothing.
                card.setOnClickListener {
                    onItemClickListener?.let {
                        it(serviceDirectory)
                    }
                }

            }
        }
    }

    /**
     * Only one callback is kept, and each call to setOnItemClickListener replaces the previous
     * one.
     */
    private var onItemClickListener: ((ServiceDirectory) -> Unit)? = null

    override fun getItemCount(): Int {
        return serviceDirectoryList.size
    }


    fun setOnItemClickListener(listen: (ServiceDirectory) -> Unit) {
        onItemClickListener = listen
    }
}
