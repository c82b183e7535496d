/*
 * Shows the core's log messages in a list: the binding's streaming flag is set once at
 * construction, and appendMessages adds each batch to the adapter's list, announces only the new
 * rows and keeps the view at the newest entry.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.view.View
import com.github.kr328.clash.core.model.LogMessage
import com.github.kr328.clash.design.adapter.LogMessageAdapter
import com.github.kr328.clash.design.databinding.DesignLogcatBinding
import com.github.kr328.clash.design.util.layoutInflater

/** The core's log messages: live while [streaming], otherwise read from a saved log file. */
class LogcatDesign(context: Context, streaming: Boolean) : Design<Unit>(context) {
    private val binding = DesignLogcatBinding.inflate(context.layoutInflater, null, false)
    private val adapter = LogMessageAdapter()

    override val root: View
        get() = binding.root

    init {
        binding.streaming = streaming
        binding.recyclerList.adapter = adapter
    }

    fun appendMessages(messages: List<LogMessage>) {
        adapter.messages.addAll(messages)
        // The batch was just appended, so it starts at the new size minus the batch size; e.g. 10
        // old plus 3 new messages gives start 10, count 3.
        adapter.notifyItemRangeInserted(adapter.messages.size - messages.size, messages.size)
        // Scrolls after every batch so the newest message stays in view.
        binding.recyclerList.scrollToPosition(adapter.messages.lastIndex)
    }
}
