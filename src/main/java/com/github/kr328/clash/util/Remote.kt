package com.github.kr328.clash.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.github.kr328.clash.common.Global
import com.github.kr328.clash.service.Intents
import com.github.kr328.clash.service.RemoteService
import com.github.kr328.clash.service.remote.IClashManager
import com.github.kr328.clash.service.remote.IProfileManager
import com.github.kr328.clash.service.remote.unwrap
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Runs [block] on the profile manager of RemoteService, bound once per process. */
suspend fun <T> withProfile(block: suspend IProfileManager.() -> T): T {
    return profileRemote.binder().unwrap(IProfileManager::class).block()
}

/** Runs [block] on the core manager of RemoteService, bound once per process. */
suspend fun <T> withClash(block: suspend IClashManager.() -> T): T {
    return clashRemote.binder().unwrap(IClashManager::class).block()
}

private val profileRemote = RemoteBinding(Intents.ACTION_BIND_PROFILE_MANAGER)
private val clashRemote = RemoteBinding(Intents.ACTION_BIND_CLASH_MANAGER)

/** A bindService to RemoteService for one action, kept while the service stays connected. */
private class RemoteBinding(private val action: String) {
    private val mutex = Mutex()

    @Volatile
    private var bound: Pair<Context, IBinder>? = null

    suspend fun binder(): IBinder = mutex.withLock {
        val context = Global.application
        bound?.takeIf { it.first === context && it.second.isBinderAlive }?.let { return it.second }
        bind(context).also { bound = context to it }
    }

    private suspend fun bind(context: Context): IBinder = suspendCancellableCoroutine { cont ->
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                if (!cont.isActive) return
                if (service != null) cont.resume(service)
                else cont.resumeWithException(IllegalStateException("RemoteService gave no binder for $action"))
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                bound = null
            }
        }
        val intent = Intent(context, RemoteService::class.java).setAction(action)
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            cont.resumeWithException(IllegalStateException("cannot bind RemoteService for $action"))
        }
    }
}
