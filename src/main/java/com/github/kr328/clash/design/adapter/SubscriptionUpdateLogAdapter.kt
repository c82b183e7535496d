/*
 * Shows subscription-update log sessions as Material cards in a RecyclerView. The list comes from
 * the public cards field, which getItemCount and onBindViewHolder both read directly. Each card's
 * kind picks a short Chinese label and a pair of badge colors. The card's time text and display
 * text are always written as they are. Row views are located once per holder in
 * onCreateViewHolder, so binding only assigns values.
 */
package com.github.kr328.clash.design.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.github.kr328.clash.design.R
import com.github.kr328.clash.design.util.LogSessionCard
import com.github.kr328.clash.design.util.LogSessionKind
import com.github.kr328.clash.design.util.layoutInflater
import com.google.android.material.card.MaterialCardView

class SubscriptionUpdateLogAdapter :
    RecyclerView.Adapter<SubscriptionUpdateLogAdapter.Holder>() {

    /**
     * Assigning a new list does not refresh the RecyclerView on its own, because no notify call is
     * made here.
     */
    var cards: List<LogSessionCard> = emptyList()

    class Holder(
        val root: MaterialCardView,
        val typeView: TextView,
        val timeView: TextView,
        val resultView: TextView,
        val triggerView: TextView,
        val linesView: TextView,
    ) : RecyclerView.ViewHolder(root)

    /**
     * The layout is inflated with attachToRoot false so that the RecyclerView attaches the card
     * itself. The cast needs the layout's root element to be a MaterialCardView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val root = parent.context.layoutInflater
            .inflate(R.layout.item_subscription_update_log_card, parent, false) as MaterialCardView
        return Holder(
            root = root,
            typeView = root.findViewById(R.id.log_card_type),
            timeView = root.findViewById(R.id.log_card_time),
            resultView = root.findViewById(R.id.log_card_result),
            triggerView = root.findViewById(R.id.log_card_trigger),
            linesView = root.findViewById(R.id.log_card_lines),
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = cards[position]
        // The three listed kinds all set the same stroke color and differ only in label and badge
        // colors. Any other kind leaves the type label, its colors and the stroke exactly as a
        // recycled holder last had them.
        when (card.kind) {
            LogSessionKind.SUBSCRIPTION -> {
                holder.typeView.text = "订阅"
                holder.typeView.setBackgroundColor(Color.parseColor("#1E3A5F"))
                holder.typeView.setTextColor(Color.parseColor("#7DD3FC"))
                holder.root.setStrokeColor(Color.parseColor("#334155"))
            }
            LogSessionKind.USER_INFO -> {
                holder.typeView.text = "用户"
                holder.typeView.setBackgroundColor(Color.parseColor("#1A3A2A"))
                holder.typeView.setTextColor(Color.parseColor("#86EFAC"))
                holder.root.setStrokeColor(Color.parseColor("#334155"))
            }
            LogSessionKind.VERSION_CHECK -> {
                holder.typeView.text = "版本"
                holder.typeView.setBackgroundColor(Color.parseColor("#2A2440"))
                holder.typeView.setTextColor(Color.parseColor("#C4B5FD"))
                holder.root.setStrokeColor(Color.parseColor("#334155"))
            }
            else -> {}
        }
        // These run for every kind, so the time and lines always match the current card even when
        // the badge was not updated.
        holder.timeView.text = card.timeText
        holder.linesView.text = card.displayText
    }

    override fun getItemCount(): Int = cards.size
}
