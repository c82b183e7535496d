/*
 * Shows the account page: requestDataDisplay redraws it from the user info and subscription data
 * held in APIGlobalObject, and taps on the Telegram, update-check, nickname and avatar views
 * become requests for the caller. The version text and the update-check status are set from
 * outside through their own methods.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.view.View
import com.github.kr328.clash.design.databinding.ActivityProfileBinding
import com.github.kr328.clash.design.network.APIGlobalObject
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.network.formatYuan

class ProfileDesign(context: Context) : Design<ProfileDesign.Request>(context) {
    enum class Request {
        OpenTelegram, CheckUpdate, EditNickname, PickAvatar
    }

    private val binding = ActivityProfileBinding.inflate(context.layoutInflater)

    override val root: View
        get() = binding.root

    init {
        binding.self = this
        binding.telegramView.setOnClickListener { request(Request.OpenTelegram) }
        binding.checkUpdateView.setOnClickListener { request(Request.CheckUpdate) }
        binding.editNicknameView.setOnClickListener { request(Request.EditNickname) }
        binding.avatarView.setOnClickListener { request(Request.PickAvatar) }
    }

    /** 按内存中的用户信息与订阅数据重绘账户区。 */
    fun requestDataDisplay() {
        val user = APIGlobalObject.userInfoData
        val sub = APIGlobalObject.subData
        binding.nicknameView.text = user?.nickname?.takeIf { it.isNotBlank() } ?: "未设置昵称"
        // The user's email is preferred, the subscription's email is the fallback, and the result
        // is empty when both are missing.
        binding.accountEmail = user?.email ?: sub?.email.orEmpty()
        binding.planView.text = "当前套餐：${sub?.plan?.name ?: "未订阅"}"
        binding.accountBlance = "余额：${formatYuan(user?.balance)}"
        binding.accountYongjin = "佣金：${formatYuan(user?.commission_balance)}"
        // The quota comes from the subscription first, then from the user info, else 0.
        val total = sub?.transfer_enable ?: user?.transfer_enable ?: 0L
        val used = (sub?.u ?: 0L) + (sub?.d ?: 0L)
        // Percent used, rounded down and clamped to 0..100; e.g. 3 GB used of 4 GB gives 75, and a
        // zero quota shows 0 instead of dividing by zero.
        binding.accountProgressValue = if (total > 0) (used * 100 / total).toInt().coerceIn(0, 100) else 0
    }

    fun queryVersion(versionName: String) {
        binding.versionView.text = "当前版本：v$versionName"
    }

    fun setVersionCheckStatus(status: String) {
        binding.versionCheckStatus.text = status
    }
}
