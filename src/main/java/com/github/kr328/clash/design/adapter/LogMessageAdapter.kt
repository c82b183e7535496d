/*
 * Shows log messages one per row, reading straight from the public messages list for both the
 * count and each row.
 */
package com.github.kr328.clash.design.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.core.model.LogMessage
import com.github.kr328.clash.design.databinding.AdapterLogMessageBinding
import com.github.kr328.clash.design.util.layoutInflater

class LogMessageAdapter : RecyclerView.Adapter<LogMessageAdapter.Holder>() {
    class Holder(val binding: AdapterLogMessageBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callers add to or clear this list directly. The adapter does not notify on any change, so
     * each edit needs a matching notify call, or the rows and the count fall out of step.
     */
    val messages = mutableListOf<LogMessage>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(AdapterLogMessageBinding.inflate(parent.context.layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.message = messages[position]
    }

    override fun getItemCount(): Int = messages.size
}
