/*
 * Gson models for orders, plus helpers that turn plan periods, status codes, cent amounts and
 * second timestamps into display text.
 */
package com.github.kr328.clash.network

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** 订单；total_amount 为分，created_at 为秒，status 见 [orderStatusText]。 */
data class OrderData(
    val trade_no: String? = null,
    val plan_id: Int? = null,
    val plan: PlanData? = null,
    val period: String? = null,
    val total_amount: Long? = null,
    val status: Int? = null,
    val created_at: Long? = null,
)

/**
 * List wrapper for user/order/fetch; a missing data key leaves null, not an empty list.
 */
data class OrdersResponse(
    val data: List<OrderData>? = null,
)

/**
 * Used for both order detail and checkout; message carries the panel's text alongside the order.
 */
data class OrderDetailResponse(
    val message: String? = null,
    val data: OrderData? = null,
)

/** 下单结果：data 为订单号。 */
data class OrderSaveResponse(
    val message: String? = null,
    val data: String? = null,
)

/** 购买周期：提交用的键与显示名，按此顺序列出。 */
val PLAN_PERIODS = linkedMapOf(
    "month_price" to "月付",
    "quarter_price" to "季付",
    "half_year_price" to "半年付",
    "year_price" to "年付",
)

/** 套餐开放的周期及其价格（分）；未开放的周期不列出。 */
fun PlanData.periodPrices(): List<Pair<String, Long>> = listOfNotNull(
    month_price?.let { "month_price" to it },
    quarter_price?.let { "quarter_price" to it },
    half_year_price?.let { "half_year_price" to it },
    year_price?.let { "year_price" to it },
)

/** 订单状态：0 待支付，1 开通中，2 已取消，3 已完成，4 已折抵；只有待支付的订单可取消或继续支付。 */
fun orderStatusText(status: Int?): String = when (status) {
    0 -> "待支付"
    1 -> "开通中"
    2 -> "已取消"
    3 -> "已完成"
    4 -> "已折抵"
    else -> "未知"
}

/**
 * Divides by 100.0 and formats with Locale.ROOT, so the decimal mark is always a dot. 12345 gives
 * "¥123.45", and null gives "¥0.00".
 */
fun formatYuan(cents: Long?): String = String.format(Locale.ROOT, "¥%.2f", (cents ?: 0L) / 100.0)

/** 秒级时间戳按本机时区显示为 yyyy-MM-dd HH:mm:ss。 */
fun formatSeconds(seconds: Long?): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date((seconds ?: 0L) * 1000))
