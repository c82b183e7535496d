/*
 * Offers the kinds of profile a user can create and reports the choice: each provider row maps
 * back to a Profile.Type, and a tap sends a Request carrying that type.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.view.View
import com.github.kr328.clash.design.adapter.ProfileProviderAdapter
import com.github.kr328.clash.design.databinding.DesignNewProfileBinding
import com.github.kr328.clash.design.model.ProfileProvider
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.design.util.toString
import com.github.kr328.clash.service.model.Profile

class NewProfileDesign(context: Context) : Design<NewProfileDesign.Request>(context) {
    data class Request(val type: Profile.Type)

    private val binding = DesignNewProfileBinding.inflate(context.layoutInflater)

    override val root: View
        get() = binding.root

    init {
        binding.self = this
        // One provider for each type a profile can come from.
        val providers = mapOf(
            ProfileProvider(Profile.Type.Url.toString(context), "从订阅地址下载配置", null) to Profile.Type.Url,
            ProfileProvider(Profile.Type.File.toString(context), "导入本地配置文件", null) to Profile.Type.File,
        )
        // The rows follow the map's insertion order, URL first and then File; a tapped row's
        // provider is looked up to get its type, and getValue cannot miss because every row comes
        // from the keys.
        binding.mainList.recyclerList.adapter = ProfileProviderAdapter(context, providers.keys.toList()) {
            request(Request(providers.getValue(it)))
        }
    }
}
