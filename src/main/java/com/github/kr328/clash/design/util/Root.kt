package com.github.kr328.clash.design.util

import android.app.Activity
import android.view.ViewGroup

/** Activity 的内容容器（android.R.id.content），用作 inflate 的 parent。 */
val Activity.root: ViewGroup?
    get() = findViewById(android.R.id.content)
