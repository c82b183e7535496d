/*
 * Holds a provider's name and summary, with an icon that may be null.
 */
package com.github.kr328.clash.design.model

import android.graphics.drawable.Drawable

data class ProfileProvider(
    val name: String,
    val summary: String,
    val icon: Drawable?,
)
