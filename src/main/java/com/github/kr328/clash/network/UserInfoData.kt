/*
 * Carries one JSON object of account fields, which Gson fills by matching each key to a property
 * through its @SerializedName string. Being a data class, it also provides value equality, copy
 * and a readable toString over all the properties.
 */
package com.github.kr328.clash.network

import com.google.gson.annotations.SerializedName

data class UserInfoData(
    @SerializedName("email")
    val email: String?,

    @SerializedName("transfer_enable")
    val transfer_enable: Long?,

    @SerializedName("device_limit")
    val device_limit: Int?,

    @SerializedName("last_login_at")
    val last_login_at: Long?,

    @SerializedName("created_at")
    val created_at: Long?,

    @SerializedName("banned")
    val banned: Long?,

    @SerializedName("auto_renewal")
    val auto_renewal: Int?,

    @SerializedName("remind_expire")
    val remind_expire: Long?,

    @SerializedName("remind_traffic")
    val remind_traffic: Long?,

    @SerializedName("expired_at")
    val expired_at: Long?,

    @SerializedName("balance")
    val balance: Long?,

    @SerializedName("commission_balance")
    val commission_balance: Long?,

    @SerializedName("plan_id")
    val plan_id: Int?,

    @SerializedName("discount")
    val discount: String?,

    @SerializedName("commission_rate")
    val commission_rate: String?,

    @SerializedName("telegram_id")
    val telegram_id: String?,

    @SerializedName("uuid")
    val uuid: String?,

    @SerializedName("nickname")
    val nickname: String?,

    @SerializedName("avatar_type")
    val avatar_type: String?,

    @SerializedName("avatar_url")
    val avatar_url: String?,

    @SerializedName("gravatar_url")
    val gravatar_url: String?,
)
