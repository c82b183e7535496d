/*
 * Opens a web page in an embedded view. The intent's "url" extra is loaded once if it is present,
 * each Reload request from the design reloads the page, and service events are discarded.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.H5WebViewDesign
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select

/**
 * 内嵌网页页：加载 Intent 的 "url"，标题栏按钮重新加载。
 */
class H5WebActivity : BaseActivity<H5WebViewDesign>() {
    override suspend fun main() {
        val design = H5WebViewDesign(this)

        setContentDesign(design)

        intent.getStringExtra("url")?.let { design.loadUrl(it) }

        while (isActive) {
            select<Unit> {
                events.onReceive { }
                design.requests.onReceive {
                    when (it) {
                        H5WebViewDesign.Request.Reload -> design.reload()
                    }
                }
            }
        }
    }
}
