/*
 * Gson models for the panel's user, plan, ticket and avatar calls. Response fields are nullable or
 * defaulted, so a missing key leaves null or the default. The two request classes are serialized
 * as JSON bodies with their field names as keys.
 */
package com.github.kr328.clash.network

import java.io.Serializable

data class UserInfoResponse(
    val code: Int? = null,
    val message: String? = null,
    val data: UserInfoData? = null,
)

/** 只关心 message 的通用响应（也用于解析 errorBody）。 */
data class PublicResponse(
    val code: Int? = null,
    val message: String? = null,
)

/**
 * data is null, not empty, when the key is absent.
 */
data class PlansResponse(
    val data: List<PlanData>? = null,
)

/** 套餐；价格按周期给出，未开放的周期为 null。 */
data class PlanData(
    val id: Int? = null,
    val name: String? = null,
    val content: String? = null,
    val transfer_enable: Long? = null,
    val month_price: Long? = null,
    val quarter_price: Long? = null,
    val half_year_price: Long? = null,
    val year_price: Long? = null,
) : Serializable

/** 工单消息；created_at 为秒，is_me 区分本人与客服。 */
data class TicketMessage(
    val message: String? = null,
    val created_at: Long? = null,
    val is_me: Boolean? = null,
)

data class TicketDetailResponse(
    val data: TicketDetail? = null,
)

/** status 为 0 表示工单未关闭，可回复。 */
data class TicketDetail(
    val id: Int? = null,
    val subject: String? = null,
    val status: Int? = null,
    val message: List<TicketMessage>? = null,
)

/**
 * url defaults to an empty string rather than null; image may be absent.
 */
data class BannerItem(
    val url: String = "",
    val image: String? = null,
)

data class SelectAvatarRequest(
    val avatar_type: String,
)

data class UpdateUserProfileRequest(
    val nickname: String,
)
