/*
 * Fills one RecyclerView row with a TicketMessage. The holder looks up two TextViews once when it
 * is built, and each bind call writes the message text and the creation time into them. The time
 * is converted from epoch seconds into a local date-time string.
 */
package com.github.kr328.clash.design.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.github.kr328.clash.design.R
import com.github.kr328.clash.network.TicketMessage

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RightTicketDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {



    private val messageTextView: TextView = itemView.findViewById(R.id.messageTextView)

    private val creationTimeTextView: TextView = itemView.findViewById(R.id.timeTextView)



    /**
     * A new formatter is built on every call. For example, 90061 seconds becomes 1970-01-02
     * 01:01:01 in UTC, which is then shifted by the device's default time zone.
     */
    fun formatTimestamp(timestamp: Long): String {

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        val date = Date(timestamp * 1000)  // timestamp is in seconds

        return sdf.format(date)

    }



    fun bind(data: TicketMessage) {

        messageTextView.text = data.message ?: ""  // Default to empty string if null

        creationTimeTextView.text = formatTimestamp(data.created_at ?: 0)  // Default to epoch if null

    }

}
