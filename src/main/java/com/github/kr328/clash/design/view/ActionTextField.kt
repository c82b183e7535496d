/*
 * Builds a clickable field in code: an icon, a title from android:title and, below it, a value
 * that callers change through text. It shares the row layout with ActionLabel through
 * layOutActionRow, with the height set by toolbar_height. Unlike ActionLabel, the lower text stays
 * visible even when empty. Disabling the field dims the whole row.
 */
package com.github.kr328.clash.design.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.github.kr328.clash.design.R

// A clickable field: android:icon, android:title and, below it, the current value set with setText.
class ActionTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val iconView = View(context)
    private val titleView = TextView(context)
    private val textView = TextView(context)

    /**
     * Reads and writes the lower TextView directly, so the value set with android:text in XML is
     * what this returns until it is replaced.
     */
    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    init {
        titleView.textSize = 16f
        titleView.text = context.attrText(attrs, android.R.attr.title)
        textView.textSize = 14f
        textView.alpha = 0.7f
        textView.text = context.attrText(attrs, android.R.attr.text)
        layOutActionRow(attrs, R.dimen.toolbar_height, iconView, titleView, textView)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Alpha only mirrors the state: 1 when enabled and 0.5 when disabled, applied to the icon
        // and both texts together.
        alpha = if (enabled) 1f else 0.5f
    }
}
