/*
 * Base for screen designs: each holds a root view, a Surface and an unbounded request channel that
 * its activity reads, as ProxyActivity does with select. request uses trySend, which never
 * suspends, so click listeners can call it directly.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.view.View
import android.widget.Toast
import com.github.kr328.clash.design.ui.Surface
import com.github.kr328.clash.design.ui.ToastDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext

abstract class Design<R>(val context: Context) : CoroutineScope by MainScope() {
    abstract val root: View

    val surface = Surface()

    val requests: Channel<R> = Channel(Channel.UNLIMITED)

    fun request(request: R) {
        requests.trySend(request)
    }

    suspend fun showToast(message: CharSequence, duration: ToastDuration) {
        // Switching to Main lets showToast be called from any dispatcher.
        withContext(Dispatchers.Main) {
            val length = when (duration) {
                ToastDuration.Short -> Toast.LENGTH_SHORT
                ToastDuration.Long -> Toast.LENGTH_LONG
            }
            Toast.makeText(context, message, length).show()
        }
    }
}
