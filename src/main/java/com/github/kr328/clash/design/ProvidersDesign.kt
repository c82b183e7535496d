/*
 * Lists providers, sending Update for a tapped provider and UpdateAll from the layout. The
 * adapter's updating set holds list positions: setUpdating adds the position of the provider that
 * matches by type and name, and patchProviders empties the set whenever a new list arrives, so its
 * positions always refer to the list being shown.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.view.View
import com.github.kr328.clash.core.model.Provider
import com.github.kr328.clash.design.adapter.ProviderAdapter
import com.github.kr328.clash.design.databinding.DesignProvidersBinding
import com.github.kr328.clash.design.util.layoutInflater

class ProvidersDesign(context: Context) : Design<ProvidersDesign.Request>(context) {
    sealed class Request {
        object UpdateAll : Request()
        data class Update(val provider: Provider) : Request()
    }

    private val binding = DesignProvidersBinding.inflate(context.layoutInflater, null, false)
    private val adapter = ProviderAdapter { request(Request.Update(it)) }

    override val root: View
        get() = binding.root

    init {
        binding.self = this
        binding.mainList.recyclerList.adapter = adapter
    }

    fun requestUpdateAll() {
        request(Request.UpdateAll)
    }

    /** Shows [providers]; none of them is updating. */
    fun patchProviders(providers: List<Provider>) {
        adapter.providers = providers
        adapter.updating.clear()
        adapter.notifyDataSetChanged()
    }

    fun setUpdating(provider: Provider) {
        // A provider is matched by type and name together, not by identity, so a fresh copy from
        // the core still finds its row; the first match is used.
        val index = adapter.providers.indexOfFirst { it.type == provider.type && it.name == provider.name }
        adapter.updating.add(index)
        // Only that row is redrawn.
        adapter.notifyItemChanged(index)
    }
}
