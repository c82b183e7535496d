/*
 * A tab entry mapped by Gson; each field has a default, so a missing key gives an empty string, an
 * id of 0 or a green title color.
 */
package com.github.kr328.clash.design.network

import com.google.gson.annotations.SerializedName

/**
 * ========== 数据类定义 ==========
 */
data class TabItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("icon") val icon: String = "",
    @SerializedName("briefDesc") val briefDesc: String = "",
    @SerializedName("titleColor") val titleColor: String = "#4CAF50",
    @SerializedName("htmlContent") val htmlContent: String = "",
) {
    /**
     * Only the title is checked, so a tab with an empty title counts as invalid whatever its other
     * fields hold.
     */
    val isValid: Boolean get() = title.isNotEmpty()
}
