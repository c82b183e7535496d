/*
 * Makes an ActionLabel at least one toolbar tall, with larger title and subtitle text; the sizes
 * are set once, at construction.
 */
package com.github.kr328.clash.design.view

import android.content.Context
import android.util.AttributeSet
import com.github.kr328.clash.design.R

class LargeActionLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ActionLabel(context, attrs, defStyleAttr) {
    init {
        minimumHeight = resources.getDimensionPixelSize(R.dimen.toolbar_height)
        textView.textSize = 18f
        subtextView.textSize = 14f
    }
}
