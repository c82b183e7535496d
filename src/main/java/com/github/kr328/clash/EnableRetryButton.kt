/*
 * Re-enables the given button and relabels it for another test run.
 */
package com.github.kr328.clash

import android.widget.Button

/** 重新启用重试按钮 */
internal fun enableRetryButton(startBtn: Button) {
    startBtn.isEnabled = true
    startBtn.text = "重新测试"
}
