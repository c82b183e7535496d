package com.github.kr328.clash.service.remote

import com.github.kr328.clash.core.model.FetchStatus

/** Receives each step of a profile commit. */
fun interface IFetchObserver {
    fun updateStatus(status: FetchStatus)
}
