/*
 * Marks one source's slot in the shared status list as testing, then rebuilds the whole dialog
 * text from every slot.
 */
package com.github.kr328.clash

import android.text.SpannableStringBuilder
import android.widget.TextView

import com.github.kr328.clash.network.ConfigSource

/** 将维护弹窗中某个来源的状态更新为测试中 */
internal fun updateMaintenanceStatusTesting(
    statusTexts: MutableList<SpannableStringBuilder>,
    index: Int,
    source: ConfigSource,
    contentView: TextView,
    activity: LoginActivity
) {
    // This replaces the whole slot; appendSourceProbeResult later overwrites the same index with
    // the result.
    statusTexts[index] = SpannableStringBuilder(
        "【${source.name}】${source.url}\n  状态: 🔄 测试中..."
    )
    contentView.text = activity.buildMaintenanceText(statusTexts)
}
