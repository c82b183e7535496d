// Stand-in for the kaidl library's suspendTransaction, the runtime helper that generated binder
// delegates (service/remote/IProfileManagerDelegate.kt) call from onTransact. Written from those calls.
package com.github.kr328.kaidl

import android.os.Parcel
import kotlinx.coroutines.runBlocking

/**
 * Runs [block] on the [reply] parcel and waits for it, since onTransact must fill the reply before
 * it returns. A failure is written to the reply as a binder exception for the caller to read.
 */
fun Parcel.suspendTransaction(reply: Parcel, block: suspend (Parcel) -> Unit) {
    try {
        runBlocking { block(reply) }
    } catch (e: Exception) {
        // Parcel only carries a few exception types; the others travel as IllegalStateException.
        val sent = when (e) {
            is SecurityException, is IllegalArgumentException, is IllegalStateException,
            is NullPointerException, is UnsupportedOperationException -> e
            else -> IllegalStateException(e.message, e)
        }
        reply.writeException(sent)
    }
}
