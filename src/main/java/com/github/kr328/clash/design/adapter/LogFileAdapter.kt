/*
 * Lists saved log files and passes the tapped row's file to open. files has no setter logic, so
 * whoever replaces it must notify the adapter.
 */
package com.github.kr328.clash.design.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.design.databinding.AdapterFileBinding
import com.github.kr328.clash.design.model.File
import com.github.kr328.clash.design.ui.ObservableCurrentTime
import com.github.kr328.clash.design.util.layoutInflater

/** One saved log file a row; a tap opens it. */
class LogFileAdapter(
    private val open: (File) -> Unit,
) : RecyclerView.Adapter<LogFileAdapter.Holder>() {
    class Holder(val binding: AdapterFileBinding) : RecyclerView.ViewHolder(binding.root)

    val currentTime = ObservableCurrentTime()
    var files: List<File> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(AdapterFileBinding.inflate(parent.context.layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val file = files[position]

        holder.binding.file = file
        // Set on every bind rather than once per holder, and each row ends up pointing at the same
        // shared currentTime.
        holder.binding.currentTime = currentTime
        holder.binding.open = View.OnClickListener { open(file) }
    }

    override fun getItemCount(): Int = files.size
}
