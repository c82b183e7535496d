/*
 * Renders the flat (group, proxy) rows built elsewhere, one proxy per row, with its group name,
 * type, latency and a flag icon chosen from the proxy name. A tap on the row's info view calls
 * clicked with both group and proxy, so the same proxy name under two groups acts on the right
 * group.
 */
package com.github.kr328.clash.design.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.design.databinding.ProxyViewItemBinding
import com.github.kr328.clash.design.util.CountryIconBindingAdapter
import com.github.kr328.clash.design.util.layoutInflater

/** One proxy a row: its group, type and latency; the proxy its group now uses is ticked. */
class ProxyAdapter(
    private val clicked: (ProxyGroup, Proxy) -> Unit,
) : RecyclerView.Adapter<ProxyAdapter.Holder>() {
    class Holder(val binding: ProxyViewItemBinding) : RecyclerView.ViewHolder(binding.root)

    var rows: List<Pair<ProxyGroup, Proxy>> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ProxyViewItemBinding.inflate(parent.context.layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (group, proxy) = rows[position]
        val binding = holder.binding

        binding.proxyName.text = proxy.name
        binding.proxySubtitle.text = "${group.name} · ${proxy.type}"
        // A delay of 0 shows nothing, Proxy.TIMEOUT shows 超时, and any other value such as 120
        // shows 120 ms.
        binding.proxyLatency.text = when (proxy.delay) {
            0 -> ""
            Proxy.TIMEOUT -> "超时"
            else -> "${proxy.delay} ms"
        }
        // INVISIBLE rather than GONE keeps the tick's room in unticked rows, so the rows line up.
        binding.nodeselectImage.visibility = if (proxy.name == group.now) View.VISIBLE else View.INVISIBLE
        CountryIconBindingAdapter.setCountryIcon(binding.flagImageView, proxy.name)
        binding.viewIteminfo.setOnClickListener { clicked(group, proxy) }
    }

    override fun getItemCount(): Int = rows.size
}
