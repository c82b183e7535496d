/*
 * Wraps the first-open API reply: a status code, a message and an optional notice item.
 */
package com.github.kr328.clash.design.network

import com.google.gson.annotations.SerializedName

/**
 * First Open API Response Data Class
 */
data class FirstOpenResponse(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") val message: String = "",
    @SerializedName("firstOpen") val firstOpen: FirstOpenItem? = null
) {
    /**
     * Accepts only code 1 with a present item; it does not call the item's own isValid.
     */
    fun isValid(): Boolean = code == 1 && firstOpen != null
}
