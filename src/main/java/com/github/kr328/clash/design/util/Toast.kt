/*
 * Shows a message for the Long toast duration through the Design's showToast, and suspends just as
 * that call does.
 */
package com.github.kr328.clash.design.util

import com.github.kr328.clash.design.Design
import com.github.kr328.clash.design.ui.ToastDuration

suspend fun Design<*>.showExceptionToast(message: CharSequence) {
    showToast(message, ToastDuration.Long)
}
