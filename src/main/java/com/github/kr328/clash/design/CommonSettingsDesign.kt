/*
 * Builds a settings page by appending rows to the scroll view's only child, in call order.
 * addSwitch inflates a preference_switch row attached to that container; tapping anywhere on the
 * row toggles the switch, and the switch's listener then reports the new state.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.kr328.clash.design.databinding.DesignSettingsCommonBinding
import com.github.kr328.clash.design.databinding.PreferenceSwitchBinding
import com.github.kr328.clash.design.util.layoutInflater

/** The App and Network settings pages (design_settings_common): preference rows in the scroll view. */
class CommonSettingsDesign(context: Context) : Design<Nothing>(context) {
    private val binding = DesignSettingsCommonBinding.inflate(context.layoutInflater)
    /**
     * A ScrollView holds one child, so rows go into child 0; the cast fails if that child is not a
     * ViewGroup.
     */
    private val screen = binding.scrollRoot.getChildAt(0) as ViewGroup

    override val root: View
        get() = binding.root

    init {
        binding.surface = surface
    }

    /** A switch row; [changed] gets each new state. */
    fun addSwitch(title: String, checked: Boolean, changed: (Boolean) -> Unit) {
        PreferenceSwitchBinding.inflate(context.layoutInflater, screen, true).apply {
            titleView.text = title
            switchView.isChecked = checked
            switchView.setOnCheckedChangeListener { _, isChecked -> changed(isChecked) }
            root.setOnClickListener { switchView.toggle() }
        }
    }
}
