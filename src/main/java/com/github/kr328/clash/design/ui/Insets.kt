/*
 * Holds start, top, end and bottom offsets; EMPTY sets all four to zero.
 */
package com.github.kr328.clash.design.ui

data class Insets(
    val start: Int,
    val top: Int,
    val end: Int,
    val bottom: Int,
) {
    companion object {
        val EMPTY = Insets(0, 0, 0, 0)
    }
}
