/*
 * A RecyclerView that falls back to a vertical LinearLayoutManager. The check runs after the
 * superclass constructor, which has already applied any layoutManager attribute from XML, so a
 * manager given there is kept.
 */
package com.github.kr328.clash.design.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AppRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {
    init {
        // A vertical list unless the layout names another manager.
        if (layoutManager == null) {
            layoutManager = LinearLayoutManager(context)
        }
    }
}
