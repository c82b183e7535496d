package com.github.kr328.clash.design.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

// The action views take their content from framework attributes (android:text, android:icon, ...).
internal fun Context.attrText(set: AttributeSet?, attr: Int): CharSequence? {
    val array = obtainStyledAttributes(set, intArrayOf(attr))
    try {
        return array.getText(0)
    } finally {
        array.recycle()
    }
}

internal fun Context.attrDrawable(set: AttributeSet?, attr: Int): Drawable? {
    val array = obtainStyledAttributes(set, intArrayOf(attr))
    try {
        return array.getDrawable(0)
    } finally {
        array.recycle()
    }
}
