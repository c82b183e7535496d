/*
 * Keeps the core loaded with the active profile for as long as the service exists. Creation
 * registers for profile changes, announces the start and loads. Each change broadcast triggers
 * another load. Destruction unregisters, cancels loads still running, resets the core and
 * announces the stop. A failed load stops the service, which then goes through the same
 * destruction path.
 */
package com.github.kr328.clash.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.github.kr328.clash.core.Clash
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the core on the active profile while started, and loads it again when the profiles change.
 * The VPN tunnel device is not part of this build.
 */
class ClashService : Service() {
    private val scope = MainScope()
    private val profiles by lazy { ProfileManager(this) }
    /**
     * Registered in onCreate and unregistered in onDestroy, so it triggers loads only while the
     * service is alive.
     */
    private val profileChanged = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            load()
        }
    }

    override fun onCreate() {
        super.onCreate()
        running = true
        val filter = IntentFilter(Intents.ACTION_PROFILE_CHANGED)
        // On Android 13 and later the receiver is registered as not exported. Intents.broadcast
        // addresses this package, so the app's own broadcasts still arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(profileChanged, filter, Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(profileChanged, filter)
        Intents.broadcast(this, Intents.ACTION_CLASH_STARTED)
        load()
    }

    /**
     * Not sticky, so the system does not recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        unregisterReceiver(profileChanged)
        scope.cancel()
        Clash.reset()
        // running turns false before the stop broadcast, so any receiver of that broadcast already
        // reads false.
        running = false
        Intents.broadcast(this, Intents.ACTION_CLASH_STOPPED)
        super.onDestroy()
    }

    /**
     * Loads the active profile with the proxies picked in it before (a pick whose group no longer
     * takes it is left out), or stops when there is none or it does not load.
     */
    private fun load() = scope.launch {
        try {
            val text = profiles.activeConfiguration()
                ?: throw IllegalStateException("no active profile")
            val selections = profiles.activeSelections()
            withContext(Dispatchers.IO) {
                // Loading and replaying the picks both happen off the main thread. The loaded
                // broadcast is sent from the main scope only after both finish.
                Clash.load(text)
                selections.forEach { (group, name) -> Clash.patchSelector(group, name) }
            }
            Intents.broadcast(this@ClashService, Intents.ACTION_PROFILE_LOADED)
        } catch (e: Exception) {
            Log.w("ClashService", "core not started: ${e.message}")
            // stopSelf leads to onDestroy, which resets the core and broadcasts
            // ACTION_CLASH_STOPPED.
            stopSelf()
        }
    }

    companion object {
        /** True from the service's creation until its destruction. */
        @Volatile
        var running = false
            private set
    }
}
