/*
 * Opens a banner's URL in whichever app handles ACTION_VIEW, doing nothing when the URL is blank.
 */
package com.github.kr328.clash.design

import android.content.Intent
import android.net.Uri

import com.github.kr328.clash.network.BannerItem

fun MainDesign.openBannerItem(bannerItem: BannerItem) {
    if (bannerItem.url.isNotBlank()) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(bannerItem.url))
        context.startActivity(intent)
    }
}
