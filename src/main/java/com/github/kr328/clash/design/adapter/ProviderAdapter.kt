/*
 * The update button of each row passes that provider to update. providers and updating are both
 * changed from outside with no notify here, so a caller that marks a row as updating must also
 * notify that position.
 */
package com.github.kr328.clash.design.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.core.model.Provider
import com.github.kr328.clash.design.databinding.AdapterProviderBinding
import com.github.kr328.clash.design.util.layoutInflater

/** One provider a row with its update button; rows at the indexes in [updating] show progress instead. */
class ProviderAdapter(
    private val update: (Provider) -> Unit,
) : RecyclerView.Adapter<ProviderAdapter.Holder>() {
    class Holder(val binding: AdapterProviderBinding) : RecyclerView.ViewHolder(binding.root)

    var providers: List<Provider> = emptyList()
    val updating = mutableSetOf<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(AdapterProviderBinding.inflate(parent.context.layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val provider = providers[position]

        holder.binding.provider = provider
        holder.binding.updatedAt = provider.updatedAt
        // For example, position 2 in updating makes only the third row show progress.
        holder.binding.updating = position in updating
        holder.binding.update = View.OnClickListener { update(provider) }
    }

    override fun getItemCount(): Int = providers.size
}
