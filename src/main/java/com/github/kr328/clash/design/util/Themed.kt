/*
 * Resolves theme attributes of the current Context into a colour or a boolean, reading the
 * TypedValue that resolveAttribute fills in.
 */
package com.github.kr328.clash.design.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

fun Context.resolveThemedColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    // The true argument follows references, so an attribute that points to another attribute or
    // resource is resolved to its end value.
    theme.resolveAttribute(attr, value, true)
    // A color resource (e.g. a selector) is resolved through its id; a literal color is the data.
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

fun Context.resolveThemedBoolean(@AttrRes attr: Int): Boolean {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    // A true boolean attribute has nonzero data; when the attribute cannot be resolved, data keeps
    // its default of 0 and the result is false.
    return value.data != 0
}
