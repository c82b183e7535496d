/*
 * Lists files, each row bound to its file and to one shared clock object. When editable is true,
 * both the row's open and more actions call onMenuClicked with that file. Otherwise both are null
 * and the menu view is hidden. files and editable are plain fields, so a caller that changes them
 * must notify the adapter itself.
 */
package com.github.kr328.clash.design.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.design.databinding.AdapterFileBinding
import com.github.kr328.clash.design.model.File
import com.github.kr328.clash.design.ui.ObservableCurrentTime
import com.github.kr328.clash.design.util.layoutInflater

class FileAdapter(
    private val context: Context,
    private val onMenuClicked: (File) -> Unit,
) : RecyclerView.Adapter<FileAdapter.Holder>() {
    class Holder(val binding: AdapterFileBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Handed to every row binding when it is created, so all rows share this one instance.
     */
    val currentTime = ObservableCurrentTime()

    var files: List<File> = emptyList()

    /** Whether the files may be replaced; without it a row has no menu. */
    var editable: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = AdapterFileBinding.inflate(context.layoutInflater, parent, false)
        binding.currentTime = currentTime
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val current = files[position]
        // takeIf makes the listener null when editable is false, so neither open nor more reacts
        // to taps.
        val menu = View.OnClickListener { onMenuClicked(current) }.takeIf { editable }
        holder.binding.file = current
        holder.binding.open = menu
        holder.binding.more = menu
        holder.binding.menuView.visibility = if (editable) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int = files.size
}
