/*
 * Counts down one second at a time in a text view, then hides it and enables both buttons.
 */
package com.github.kr328.clash.design

import android.view.View
import android.widget.TextView

import kotlinx.coroutines.delay

suspend fun runFirstOpenCountdown(
totalSeconds: Int,
countdownText: TextView,
btnDismiss: TextView,
btnConfirm: TextView
) {
// With 3, the text shows 3s, 2s and 1s for a second each, while zero or a negative value skips the
// loop and enables the buttons at once.
repeat(totalSeconds) { index ->
val remaining = totalSeconds - index
countdownText.text = "${remaining}s 后可操作"
// If the coroutine is cancelled during this delay, the buttons stay disabled.
delay(1000L)
}
countdownText.visibility = View.GONE
// Countdown finished: allow the buttons to be used
btnDismiss.isEnabled = true
btnConfirm.isEnabled = true
}
