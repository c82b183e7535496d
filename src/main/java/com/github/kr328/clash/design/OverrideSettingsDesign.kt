/*
 * Edits the override mode through a single-choice dialog and reports changes as requests. Every
 * set of mode rewrites the summary text, and the dialog writes mode before sending ChangeMode, so
 * whoever handles the request reads the new value from mode.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.design.databinding.DesignSettingsOverideBinding
import com.github.kr328.clash.design.databinding.PreferenceClickableBinding
import com.github.kr328.clash.design.util.layoutInflater

/** The session override: its mode, null when the profile's own mode applies. */
class OverrideSettingsDesign(context: Context) :
    Design<OverrideSettingsDesign.Request>(context) {
    enum class Request {
        ChangeMode, Clear
    }

    private val binding = DesignSettingsOverideBinding.inflate(context.layoutInflater)
    private val modeView = PreferenceClickableBinding.inflate(context.layoutInflater, binding.content, true)
    /**
     * The choices in dialog order: index 0 is null for no override, then every Mode; e.g. picking
     * row 1 sets the first Mode value.
     */
    private val modes = listOf(null) + TunnelState.Mode.values()

    override val root: View
        get() = binding.root

    var mode: TunnelState.Mode? = null
        set(value) {
            field = value
            modeView.summaryView.text = label(value)
        }

    init {
        binding.self = this
        modeView.titleView.text = "模式"
        // Matches the initial null mode, because the custom setter does not run for the property's
        // initializer.
        modeView.summaryView.text = label(null)
        modeView.root.setOnClickListener {
            AlertDialog.Builder(context)
                .setTitle("模式")
                .setSingleChoiceItems(modes.map(::label).toTypedArray(), modes.indexOf(mode)) { dialog, which ->
                    mode = modes[which]
                    request(Request.ChangeMode)
                    // The dialog closes on the first tap, so one opening sends at most one
                    // ChangeMode.
                    dialog.dismiss()
                }
                .show()
        }
    }

    fun requestClear() {
        request(Request.Clear)
    }

    /**
     * The when covers null and each Mode, so a new Mode value needs its own label here.
     */
    private fun label(mode: TunnelState.Mode?) = when (mode) {
        null -> "不覆写"
        TunnelState.Mode.Direct -> "直连"
        TunnelState.Mode.Global -> "全局"
        TunnelState.Mode.Rule -> "规则"
    }
}
