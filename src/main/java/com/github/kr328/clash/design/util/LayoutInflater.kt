/*
 * Gives every Context a layoutInflater property built with LayoutInflater.from.
 */
package com.github.kr328.clash.design.util

import android.content.Context
import android.view.LayoutInflater

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)
