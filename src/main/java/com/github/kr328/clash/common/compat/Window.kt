/*
 * Applies window and system-bar settings without callers branching on API level. Each function
 * uses the newer API where it exists, falls back to system UI visibility flags on older releases,
 * and does nothing below the lowest level that supports the feature. All flag fallbacks go through
 * setSystemUiVisibilityFlags, which changes only the given bits.
 */
package com.github.kr328.clash.common.compat

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController

fun setAllowForceDarkCompat(window: Window, allow: Boolean) {
    // Force dark exists from Q on; on earlier releases this call has no effect.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        window.decorView.isForceDarkAllowed = allow
    }
}

/** 内容延伸到状态栏与导航栏之下。 */
@Suppress("DEPRECATION")
fun setSystemBarsTranslucentCompat(window: Window, translucent: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.setDecorFitsSystemWindows(!translucent)
    } else {
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        // The three layout flags are set or cleared together, never one alone.
        window.decorView.setSystemUiVisibilityFlags(flags, translucent)
    }
}

@Suppress("DEPRECATION")
fun setLightStatusBarsCompat(window: Window, light: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // A null insetsController leaves the bars unchanged; the mask limits the change to the
        // light status bar bit, so passing 0 clears only that bit.
        window.insetsController?.setSystemBarsAppearance(
            if (light) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
        )
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        window.decorView.setSystemUiVisibilityFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light)
    }
}

@Suppress("DEPRECATION")
fun setLightNavigationBarCompat(window: Window, light: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.setSystemBarsAppearance(
            if (light) WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS else 0,
            WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
        )
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        window.decorView.setSystemUiVisibilityFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light)
    }
}

@Suppress("DEPRECATION")
private fun View.setSystemUiVisibilityFlags(flags: Int, enabled: Boolean) {
    // Example: with flags 0b100 on a value of 0b011, enabling gives 0b111 and disabling gives back
    // 0b011; all other bits are kept.
    systemUiVisibility = if (enabled) systemUiVisibility or flags else systemUiVisibility and flags.inv()
}
