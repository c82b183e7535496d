package com.github.kr328.clash.store

import android.content.Context
import com.github.kr328.clash.common.store.Store
import com.github.kr328.clash.common.store.asStoreProvider

class UiStore(context: Context) {
    /** Backed by the private "ui" preferences file. */
    private val store = Store(
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).asStoreProvider()
    )

    /** 代理组列表是否隐藏不可手动选择的组 */
    var proxyExcludeNotSelectable: Boolean by store.boolean("proxy_exclude_not_selectable", false)

    private companion object {
        const val FILE_NAME = "ui"
    }
}
