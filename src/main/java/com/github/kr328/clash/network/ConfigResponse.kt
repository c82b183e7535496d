package com.github.kr328.clash.network

/** 入口 config.json；成功时 code == 1。全部带默认值，Gson 缺字段时不会留下 null。 */
data class ConfigResponse(
    val code: Int = 0,
    val baseURL: String = "",
    val baseURLs: List<String>? = null,
    val kefuurl: String? = null,
    val telegramurl: String? = null,
)
