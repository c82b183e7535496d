/*
 * Widens the start and end insets so content sits in a centred column on landscape screens wider
 * than surface_landscape_min_width; otherwise the insets come back unchanged.
 */
package com.github.kr328.clash.design.util

import android.content.Context
import com.github.kr328.clash.design.R
import com.github.kr328.clash.design.ui.Insets

fun Insets.landscape(context: Context): Insets {
    val resources = context.resources
    val metrics = resources.displayMetrics
    val landscapeMinWidth = getPixels(context, R.dimen.surface_landscape_min_width)
    val isLandscape = metrics.widthPixels > metrics.heightPixels
    if (!isLandscape || metrics.widthPixels <= landscapeMinWidth) {
        return this
    }
    // With 2400x1080 and a 1000px minimum, the column is 1080 wide and padding is 660 per side,
    // but never below the current inset.
    val width = metrics.heightPixels.coerceAtLeast(landscapeMinWidth).coerceAtMost(metrics.widthPixels)
    val padding = (metrics.widthPixels - width).coerceAtLeast(this.start + this.end) / 2
    val paddingStart = padding.coerceAtLeast(this.start)
    val paddingEnd = padding.coerceAtLeast(this.end)

    return this.copy(
        start = paddingStart,
        end = paddingEnd
    )
}
