/*
 * Shared helpers for the Robolectric activity tests: bind wiring for RemoteService, a main-looper
 * pump with a timeout, a worker runner that keeps that pump going, and a text search and click
 * over view trees. idleUntil is the one wait primitive, and onWorker builds on it; the tests use
 * these helpers in place of sleeping.
 */
package com.github.kr328.clash

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.kr328.clash.service.Intents
import com.github.kr328.clash.service.RemoteService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The host's part of a Robolectric run: Robolectric creates no service for a bind, so create
 * RemoteService and hand its binders to bindService for each bind action.
 */
fun bindRemoteService(app: Application) {
    // Each action gets its own RemoteService instance, and its binder is handed to bindService for
    // intents with that action.
    for (action in listOf(Intents.ACTION_BIND_PROFILE_MANAGER, Intents.ACTION_BIND_CLASH_MANAGER)) {
        val intent = Intent(app, RemoteService::class.java).setAction(action)
        val service = Robolectric.buildService(RemoteService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, RemoteService::class.java), service.onBind(intent)
        )
    }
}

/** Loops the main looper (and its frames) until [done], as binds, coroutines and bindings answer there. */
fun idleUntil(done: () -> Boolean) {
    // A 20 second limit; when it passes, the assertion fails the test with "timed out" and the
    // loop does not hang.
    val deadline = System.currentTimeMillis() + 20_000
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < deadline)
        // idleFor moves the looper clock on by 20 ms, running tasks that are due, including
        // delayed ones; the short sleep gives worker threads time to post their replies.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
    // One more pass after the condition holds runs the work that the condition's own change just
    // posted, such as a pending rebind.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
}

/** Runs [block] off the main thread and loops the main looper until it ends. */
fun <T> onWorker(block: suspend () -> T): T {
    @Suppress("OPT_IN_USAGE")
    val job = GlobalScope.async(Dispatchers.IO) { block() }
    idleUntil { job.isCompleted }
    // The job is already complete here, so await returns at once with the value or rethrows the
    // block's exception.
    return runBlocking { job.await() }
}

/** Every visible text below this view, in layout order. */
fun View.texts(): List<String> = when {
    // GONE and INVISIBLE subtrees both count as showing nothing.
    visibility != View.VISIBLE -> emptyList()
    // EditText extends TextView, so typed input is counted as visible text too.
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** Clicks the outermost clickable view that shows [label] or is described by it. */
fun View.click(label: String) {
    fun View.find(): View? = when {
        // A view is tested before its children, so the outermost clickable view wins: a row
        // container that holds the label is clicked rather than the label itself.
        isClickable && isShown && (label in texts() || contentDescription == label) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find() }
        else -> null
    }
    (find() ?: throw AssertionError("no \"$label\" among ${texts()}")).performClick()
}
