/*
 * The server's envelope around the tab list.
 */
package com.github.kr328.clash.design.network

import com.google.gson.annotations.SerializedName

data class TabResponse(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") val message: String = "",
    @SerializedName("tabs") val tabs: List<TabItem>? = null,
) {
    /**
     * Valid only when code is 1 and tabs has at least one item; a null or empty list fails even
     * with code 1.
     */
    val isValid: Boolean get() = code == 1 && !tabs.isNullOrEmpty()
}
