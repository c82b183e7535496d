/*
 * A settings screen with a single action: the layout reaches this design through binding.self and
 * calls requestClear, which sends Clear for the caller to handle.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.view.View
import com.github.kr328.clash.design.databinding.DesignSettingsMetaFeatureBinding
import com.github.kr328.clash.design.util.layoutInflater

class MetaFeatureSettingsDesign(context: Context) :
    Design<MetaFeatureSettingsDesign.Request>(context) {
    enum class Request {
        Clear
    }

    private val binding = DesignSettingsMetaFeatureBinding.inflate(context.layoutInflater)

    override val root: View
        get() = binding.root

    init {
        binding.self = this
    }

    fun requestClear() {
        request(Request.Clear)
    }
}
