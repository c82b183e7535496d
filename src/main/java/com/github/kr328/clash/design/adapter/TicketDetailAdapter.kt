/*
 * Lays out ticket messages from items, choosing the right or left layout for each message and
 * binding both through the same holder. A tap on a message passes it to onClick.
 */
package com.github.kr328.clash.design.adapter

import android.view.ViewGroup
import com.github.kr328.clash.design.R
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.network.TicketMessage

/** 工单消息：本人的在右，客服的在左，两侧共用 [RightTicketDetailViewHolder]。 */
class TicketDetailAdapter(
    private val onClick: (TicketMessage) -> Unit,
) : BaseListAdapter<TicketMessage, RightTicketDetailViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        // The layout id itself is the view type, which onCreateViewHolder inflates directly. An
        // is_me that is null or false falls to the left layout.
        return if (items[position].is_me == true) R.layout.activity_item_message_right else R.layout.activity_item_message_left
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RightTicketDetailViewHolder {
        return RightTicketDetailViewHolder(parent.context.layoutInflater.inflate(viewType, parent, false))
    }

    override fun onBindViewHolder(holder: RightTicketDetailViewHolder, position: Int) {
        val message = items[position]
        holder.bind(message)
        holder.itemView.setOnClickListener { onClick(message) }
    }
}
