/*
 * Advances the main banner pager one page per interval, wrapping from last to first, until the
 * calling coroutine is cancelled.
 */
package com.github.kr328.clash.design

import kotlinx.coroutines.delay

/// 配置广告栏轮播
suspend fun rotateBanners(design: MainDesign, intervalSeconds : Int) {
    val delayMillis = intervalSeconds * 1000L

    delay(delayMillis) // 首次延迟
    while (true) {
        val pager = design.binding.adBanner
        // Read fresh each pass; with fewer than two pages nothing scrolls.
        val count = pager.adapter?.itemCount ?: 0

        if (count > 1) {
            pager.setCurrentItem(
                (pager.currentItem + 1) % count,
                true // 滑动动画
            )
        }
        delay(delayMillis)
    }
}
