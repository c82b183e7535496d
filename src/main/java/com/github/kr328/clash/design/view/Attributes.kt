/*
 * Helpers shared by the action views: two read a single framework attribute from an AttributeSet,
 * and layOutActionRow assembles the icon and the two stacked texts into a horizontal row. attrText
 * and attrDrawable each obtain a one-entry TypedArray and recycle it afterwards. layOutActionRow
 * relies on attrDrawable for the icon and resolves all sizes from dimension resources.
 */
package com.github.kr328.clash.design.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.github.kr328.clash.design.R

// The action views take their content from framework attributes (android:text, android:icon, ...).
internal fun Context.attrText(set: AttributeSet?, attr: Int): CharSequence? {
    // The requested array holds just one attribute, so its value is always at index 0; a null set
    // yields null unless the theme supplies the attribute.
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

// Lays out an action row: the icon from android:icon, then [upper] over [lower], filling the rest.
internal fun LinearLayout.layOutActionRow(attrs: AttributeSet?, minHeight: Int, iconView: View, upper: TextView, lower: TextView) {
    orientation = LinearLayout.HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL
    isClickable = true
    isFocusable = true
    // minHeight is a dimension resource id, not pixels; it is resolved here, so callers pass
    // R.dimen values.
    minimumHeight = resources.getDimensionPixelSize(minHeight)
    val margin = resources.getDimensionPixelSize(R.dimen.item_header_margin)
    setPaddingRelative(margin, 0, margin, 0)

    val iconSize = resources.getDimensionPixelSize(R.dimen.item_header_component_size)
    iconView.background = context.attrDrawable(attrs, android.R.attr.icon)
    // The icon view is always added, even when hidden, so the texts container stays the second
    // child whatever the attributes are.
    iconView.visibility = if (iconView.background == null) View.GONE else View.VISIBLE
    addView(iconView, LinearLayout.LayoutParams(iconSize, iconSize).apply { marginEnd = margin })

    val texts = LinearLayout(context)
    texts.orientation = LinearLayout.VERTICAL
    texts.addView(upper)
    texts.addView(lower)
    // Width 0 with weight 1 lets the texts take all the width left after the icon and its margin.
    addView(texts, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
}
