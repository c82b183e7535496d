package com.github.kr328.clash.service.remote

import com.github.kr328.clash.core.model.LogMessage

/** Receives each new log message of the core. */
fun interface ILogObserver {
    fun newItem(log: LogMessage)
}
