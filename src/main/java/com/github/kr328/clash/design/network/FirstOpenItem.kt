/*
 * Describes a first-open notice read from JSON through Gson, with a default for every field.
 */
package com.github.kr328.clash.design.network

import com.google.gson.annotations.SerializedName

data class FirstOpenItem(
    @SerializedName("id") val id: String = "firstopen",
    @SerializedName("title") val title: String = "",
    @SerializedName("titleColor") val titleColor: String = "#2196F3",
    @SerializedName("icon") val icon: String = "🎉",
    @SerializedName("htmlContent") val htmlContent: String = "",

    @SerializedName("countdownSeconds") val countdownSeconds: Int = 3,
    @SerializedName("showAgain") val showAgain: Boolean = true
) {
    /**
     * True only when both title and htmlContent are non-empty; the other fields are not checked,
     * so an item with empty strings for both fails.
     */
    fun isValid(): Boolean = title.isNotEmpty() && htmlContent.isNotEmpty()
}
