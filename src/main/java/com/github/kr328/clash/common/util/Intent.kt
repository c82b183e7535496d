package com.github.kr328.clash.common.util

import android.app.Activity
import android.content.Intent
import com.github.kr328.clash.common.Global
import kotlin.reflect.KClass

/** 指向该 Activity 的 Intent，用全局 Application 作 Context。 */
val KClass<out Activity>.intent: Intent
    get() = Intent(Global.application, java)
