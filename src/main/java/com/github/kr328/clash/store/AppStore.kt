/*
 * Keeps app-level values in a private SharedPreferences file named "app"; updatedAt is a delegated
 * property, so each read or write goes through Store to the "updated_at" long key.
 */
package com.github.kr328.clash.store

import android.content.Context
import com.github.kr328.clash.common.store.Store
import com.github.kr328.clash.common.store.asStoreProvider

class AppStore(context: Context) {
    private val store = Store(
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).asStoreProvider()
    )

    /** 最近一次更新的时间戳，未设置时为 -1 */
    var updatedAt: Long by store.long("updated_at", -1)

    private companion object {
        const val FILE_NAME = "app"
    }
}
