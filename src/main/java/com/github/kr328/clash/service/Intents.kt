/*
 * Action strings shared by the service and the UI, plus one helper that sends an action as a
 * broadcast limited to this app's package.
 */
package com.github.kr328.clash.service

import android.content.Context
import android.content.Intent

/** Broadcasts of the service side (each becomes a BaseActivity.Event) and the bind actions of RemoteService. */
object Intents {
    const val ACTION_CLASH_STARTED = "com.github.kr328.clash.intent.action.CLASH_STARTED"
    const val ACTION_CLASH_STOPPED = "com.github.kr328.clash.intent.action.CLASH_STOPPED"
    const val ACTION_PROFILE_CHANGED = "com.github.kr328.clash.intent.action.PROFILE_CHANGED"
    const val ACTION_PROFILE_LOADED = "com.github.kr328.clash.intent.action.PROFILE_LOADED"
    const val ACTION_SERVICE_RECREATED = "com.github.kr328.clash.intent.action.SERVICE_RECREATED"

    const val ACTION_BIND_PROFILE_MANAGER = "com.github.kr328.clash.intent.action.BIND_PROFILE_MANAGER"
    const val ACTION_BIND_CLASH_MANAGER = "com.github.kr328.clash.intent.action.BIND_CLASH_MANAGER"

    /** Sent to this app only. */
    fun broadcast(context: Context, action: String) {
        // Setting the package makes the intent reach only this app, which is how ClashService's
        // not-exported receiver gets ACTION_PROFILE_CHANGED.
        context.sendBroadcast(Intent(action).setPackage(context.packageName))
    }
}
