package com.github.kr328.clash.util

import android.content.Context
import android.content.Intent
import com.github.kr328.clash.service.ClashService

/** Starts the core on the active profile. */
fun startClashService(context: Context) {
    context.startService(Intent(context, ClashService::class.java))
}

/** Stops the core. */
fun stopClashService(context: Context) {
    context.stopService(Intent(context, ClashService::class.java))
}
