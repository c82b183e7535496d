/*
 * binding.self hands this object to the layout, and the class itself sends none of the four
 * Request values nor sets up anything else.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.view.View
import com.github.kr328.clash.design.databinding.DesignSettingsBinding
import com.github.kr328.clash.design.util.layoutInflater

class SettingsDesign(context: Context) : Design<SettingsDesign.Request>(context) {
    enum class Request {
        StartApp, StartNetwork, StartOverride, StartMetaFeature
    }

    private val binding = DesignSettingsBinding.inflate(context.layoutInflater)

    override val root: View
        get() = binding.root

    init {
        binding.self = this
    }
}
