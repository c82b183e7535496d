/*
 * Converts a dimension resource to a whole pixel size for the current display.
 */
package com.github.kr328.clash.design.util

import android.content.Context
import androidx.annotation.DimenRes

fun getPixels(context: Context, @DimenRes resId: Int): Int {
    return context.resources.getDimensionPixelSize(resId)
}
