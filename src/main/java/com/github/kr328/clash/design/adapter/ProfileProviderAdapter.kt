/*
 * Shows a fixed list of profile providers, given once at construction and never replaced, and
 * passes the tapped provider to onClicked.
 */
package com.github.kr328.clash.design.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.design.databinding.AdapterProfileProviderBinding
import com.github.kr328.clash.design.model.ProfileProvider
import com.github.kr328.clash.design.util.layoutInflater

class ProfileProviderAdapter(
    private val context: Context,
    private val providers: List<ProfileProvider>,
    private val onClicked: (ProfileProvider) -> Unit,
) : RecyclerView.Adapter<ProfileProviderAdapter.Holder>() {
    class Holder(val binding: AdapterProfileProviderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * Inflates with the constructor's context rather than the parent's.
         */
        return Holder(AdapterProfileProviderBinding.inflate(context.layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val current = providers[position]
        holder.binding.provider = current
        // The whole row is the tap target. The listener is reset on each bind, so a recycled row
        // reports its new provider.
        holder.binding.root.setOnClickListener { onClicked(current) }
    }

    override fun getItemCount(): Int = providers.size
}
