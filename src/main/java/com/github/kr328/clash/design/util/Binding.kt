/*
 * Sets a view's minimum height from a float, truncating it: 48.9 becomes 48.
 */
package com.github.kr328.clash.design.util

import android.view.View

fun View.bindMinHeight(minHeight: Float) {
    minimumHeight = minHeight.toInt()
}
