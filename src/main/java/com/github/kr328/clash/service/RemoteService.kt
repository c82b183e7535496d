package com.github.kr328.clash.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.github.kr328.clash.service.remote.IProfileManagerDelegate

/**
 * Serves the profile manager (bind action [Intents.ACTION_BIND_PROFILE_MANAGER]) and the core
 * manager ([Intents.ACTION_BIND_CLASH_MANAGER]) to this process.
 */
class RemoteService : Service() {
    private lateinit var profileManager: IProfileManagerDelegate
    private lateinit var clashManager: ClashManager

    override fun onCreate() {
        super.onCreate()
        profileManager = IProfileManagerDelegate(ProfileManager(this))
        clashManager = ClashManager(this)
        // Clients keep their binding, so a second creation means the old binders are gone.
        if (destroyed) Intents.broadcast(this, Intents.ACTION_SERVICE_RECREATED)
    }

    override fun onBind(intent: Intent): IBinder {
        return when (intent.action) {
            Intents.ACTION_BIND_CLASH_MANAGER -> clashManager
            else -> profileManager
        }
    }

    override fun onDestroy() {
        destroyed = true
        super.onDestroy()
    }

    private companion object {
        @Volatile
        var destroyed = false
    }
}
