/*
 * Gives an ImageView a filled circle whose colour is picked by finding keywords anywhere in a
 * name. setCountryIcon is static so that binding code can call it directly. A null name clears the
 * image; otherwise a new oval is drawn in the first matching entry's colour, or in OTHER_COLOR.
 */
package com.github.kr328.clash.design.util

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView

object CountryIconBindingAdapter {
    // No flag art is shipped, so a node gets a dot in its country's main flag colour.
    private val COUNTRY_COLORS = listOf(
        listOf("香港", "Hong Kong") to 0xFFDE2910.toInt(),
        listOf("台湾", "Taiwan") to 0xFF000095.toInt(),
        listOf("日本", "Japan") to 0xFFBC002D.toInt(),
        listOf("新加坡", "Singapore") to 0xFFEF3340.toInt(),
        listOf("韩国", "Korea") to 0xFF0047A0.toInt(),
        listOf("美国", "United States", "America") to 0xFF3C3B6E.toInt(),
        listOf("英国", "United Kingdom", "Britain") to 0xFF012169.toInt(),
        listOf("德国", "Germany") to 0xFFFFCE00.toInt(),
    )
    private const val OTHER_COLOR = 0xFF9E9E9E.toInt()

    @JvmStatic
    fun setCountryIcon(view: ImageView, name: String?) {
        if (name == null) {
            view.setImageDrawable(null)
            return
        }
        // The list order settles ties: the first entry with any keyword in the name wins, ignoring
        // case, so "Japan to Korea" takes Japan's colour, and a name with no match falls back to
        // OTHER_COLOR.
        val color = COUNTRY_COLORS.firstOrNull { (keywords, _) ->
            keywords.any { name.contains(it, ignoreCase = true) }
        }?.second ?: OTHER_COLOR
        view.setImageDrawable(GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
        })
    }
}
