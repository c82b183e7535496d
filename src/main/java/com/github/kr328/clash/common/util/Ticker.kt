/*
 * Gives a channel that yields Unit at once and then every period ms.
 */
package com.github.kr328.clash.common.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.delay

/** 在 [scope] 内每 [period] 毫秒发出一次 Unit，scope 取消即停止。 */
@OptIn(ExperimentalCoroutinesApi::class)
fun ticker(scope: CoroutineScope, period: Long): ReceiveChannel<Unit> = scope.produce {
    while (true) {
        // send suspends until a receiver takes the value, so a slow reader delays the next tick
        // instead of building a queue.
        send(Unit)
        delay(period)
    }
}
