/*
 * Base class for the app's screens. In onCreate it registers a receiver for the core service's
 * broadcasts, turns each broadcast into an Event on the unbounded events channel, and starts the
 * subclass's main in the activity's main-thread scope. Subclasses build a design, pass it to
 * setContentDesign, and then loop reading events; onStart adds ActivityStart so a screen can
 * refresh when it is shown again. clashRunning starts from the service's own flag and then follows
 * the start and stop broadcasts. onDestroy unregisters the receiver and cancels the scope, which
 * ends main and any loop inside it.
 */
package com.github.kr328.clash

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.github.kr328.clash.core.model.FetchStatus
import com.github.kr328.clash.design.Design
import com.github.kr328.clash.service.ClashService
import com.github.kr328.clash.service.Intents
import com.github.kr328.clash.store.UiStore
import com.github.kr328.clash.util.stopClashService
import com.github.kr328.clash.utity.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * A screen that runs [main] in its own scope, cancelled on destroy, and hears the service side
 * through [events].
 */
abstract class BaseActivity<D : Design<*>> : AppCompatActivity(), CoroutineScope by MainScope() {
    /**
     * ActivityStart comes from onStart; every other value comes from a service broadcast.
     */
    enum class Event {
        ServiceRecreated, ActivityStart, ClashStop, ClashStart, ProfileLoaded, ProfileChanged
    }

    /**
     * The store is built on first use, not when the activity object is constructed.
     */
    val uiStore by lazy { UiStore(this) }
    /**
     * The channel is unlimited, so trySend from the receiver or from onStart does not fail for
     * lack of room; events wait until main reads them.
     */
    val events = Channel<Event>(Channel.UNLIMITED)

    /** Null until [setContentDesign] runs. */
    var design: D? = null
        private set

    /** True while the core service runs. */
    var clashRunning: Boolean = false
        private set

    /**
     * Maps each service broadcast to an Event, and any other action returns early without sending.
     * The start and stop cases set clashRunning before the event is queued, so a screen that
     * handles the event already sees the new value.
     */
    private val serviceEvents = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val event = when (intent.action) {
                Intents.ACTION_CLASH_STARTED -> Event.ClashStart.also { clashRunning = true }
                Intents.ACTION_CLASH_STOPPED -> Event.ClashStop.also { clashRunning = false }
                Intents.ACTION_PROFILE_CHANGED -> Event.ProfileChanged
                Intents.ACTION_PROFILE_LOADED -> Event.ProfileLoaded
                Intents.ACTION_SERVICE_RECREATED -> Event.ServiceRecreated
                else -> return
            }
            events.trySend(event)
        }
    }

    abstract suspend fun main()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The receiver only reports changes that happen after it is registered. Without this seed,
        // a screen opened while the core is already running would see false.
        clashRunning = ClashService.running
        val filter = IntentFilter().apply {
            addAction(Intents.ACTION_CLASH_STARTED)
            addAction(Intents.ACTION_CLASH_STOPPED)
            addAction(Intents.ACTION_PROFILE_CHANGED)
            addAction(Intents.ACTION_PROFILE_LOADED)
            addAction(Intents.ACTION_SERVICE_RECREATED)
        }
        // From Android 13, a receiver registered at runtime must state whether it is exported. Not
        // exported limits it to broadcasts from this app and the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(serviceEvents, filter, Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(serviceEvents, filter)

        // main starts only after the flag is seeded and the receiver is registered, so it sees
        // every later broadcast.
        launch { main() }
    }

    override fun onStart() {
        super.onStart()
        events.trySend(Event.ActivityStart)
    }

    override fun onDestroy() {
        unregisterReceiver(serviceEvents)
        // Cancelling the scope ends main and everything else launched in it.
        cancel()
        super.onDestroy()
    }

    fun setContentDesign(design: D) {
        this.design = design
        setContentView(design.root)
    }

    fun stopClash() {
        stopClashService(this)
    }

    /** Runs [block] behind a loading dialog that shows each fetch step it reports. */
    suspend fun withProcessing(block: suspend (suspend (FetchStatus) -> Unit) -> Unit) {
        // The dialog opens before block runs and is hidden in finally, so it also closes when
        // block throws or is cancelled. Each step that block reports shows the dialog again with
        // that step's text.
        LoadingDialog.show(this, "正在处理...")
        try {
            block { status ->
                val message = when (status.action) {
                    FetchStatus.Action.FetchConfiguration -> "正在下载配置..."
                    FetchStatus.Action.FetchProviders -> "正在下载资源..."
                    FetchStatus.Action.Verifying -> "正在验证配置..."
                }
                LoadingDialog.show(this, message)
            }
        } finally {
            LoadingDialog.hide()
        }
    }
}
