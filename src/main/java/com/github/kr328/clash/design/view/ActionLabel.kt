/*
 * Builds a clickable row of an icon and two stacked texts in code rather than from a layout file,
 * taking the content from the view's XML attributes. The init block styles both texts and hides
 * the summary when it is absent or empty. layOutActionRow then sets the row's height, padding and
 * child order. Subclasses reach all three views through protected fields.
 */
package com.github.kr328.clash.design.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.github.kr328.clash.design.R

// A clickable row: android:icon, android:text and, below it, android:summary.
open class ActionLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    protected val iconView = View(context)
    protected val textView = TextView(context)
    protected val subtextView = TextView(context)

    init {
        textView.textSize = 16f
        textView.text = context.attrText(attrs, android.R.attr.text)
        subtextView.textSize = 12f
        subtextView.alpha = 0.7f
        subtextView.text = context.attrText(attrs, android.R.attr.summary)
        subtextView.visibility = if (subtextView.text.isNullOrEmpty()) GONE else VISIBLE
        // The minimum height comes from item_tailing_component_size, and the icon is read by
        // layOutActionRow, not here.
        layOutActionRow(attrs, R.dimen.item_tailing_component_size, iconView, textView, subtextView)
    }
}
