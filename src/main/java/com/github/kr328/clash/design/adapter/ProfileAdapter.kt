/*
 * Lists profiles. A row tap calls onClicked and its menu calls onMenuClicked, each with that row's
 * profile. All rows share the one currentTime set at creation. profiles is a plain list, so
 * replacing it needs a notify call from the caller.
 */
package com.github.kr328.clash.design.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.design.databinding.AdapterProfileBinding
import com.github.kr328.clash.design.ui.ObservableCurrentTime
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.service.model.Profile

class ProfileAdapter(
    private val context: Context,
    private val onClicked: (Profile) -> Unit,
    private val onMenuClicked: (Profile) -> Unit,
) : RecyclerView.Adapter<ProfileAdapter.Holder>() {
    class Holder(val binding: AdapterProfileBinding) : RecyclerView.ViewHolder(binding.root)

    /** Shared by every row; updating it refreshes each row's elapsed time. */
    val currentTime = ObservableCurrentTime()

    var profiles: List<Profile> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = AdapterProfileBinding.inflate(context.layoutInflater, parent, false)
        /**
         * Set once per holder rather than per bind, since the same object serves every profile the
         * holder shows later.
         */
        binding.currentTime = currentTime
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val current = profiles[position]
        holder.binding.profile = current
        // The listeners capture current, so a recycled holder gets fresh ones for its new profile
        // on each bind.
        holder.binding.clicked = View.OnClickListener { onClicked(current) }
        holder.binding.menu = View.OnClickListener { onMenuClicked(current) }
    }

    override fun getItemCount(): Int = profiles.size
}
