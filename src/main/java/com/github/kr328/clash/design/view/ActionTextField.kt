package com.github.kr328.clash.design.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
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

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        isFocusable = true
        minimumHeight = resources.getDimensionPixelSize(R.dimen.toolbar_height)
        val margin = resources.getDimensionPixelSize(R.dimen.item_header_margin)
        setPaddingRelative(margin, 0, margin, 0)

        val iconSize = resources.getDimensionPixelSize(R.dimen.item_header_component_size)
        iconView.background = context.attrDrawable(attrs, android.R.attr.icon)
        iconView.visibility = if (iconView.background == null) GONE else VISIBLE
        addView(iconView, LayoutParams(iconSize, iconSize).apply { marginEnd = margin })

        titleView.textSize = 16f
        titleView.text = context.attrText(attrs, android.R.attr.title)
        textView.textSize = 14f
        textView.alpha = 0.7f
        textView.text = context.attrText(attrs, android.R.attr.text)

        val texts = LinearLayout(context)
        texts.orientation = VERTICAL
        texts.addView(titleView)
        texts.addView(textView)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.5f
    }
}
