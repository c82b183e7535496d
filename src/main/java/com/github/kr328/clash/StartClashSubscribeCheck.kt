/*
 * Decides whether first login can go ahead using subscription data the activity already holds.
 * When the subscription URL, plan name and plan id are all present, it builds the expected profile
 * source and starts the launch flow in a coroutine on design. Otherwise it suspends until
 * SubscriptionRefreshManager finishes a refresh and returns without starting the flow itself.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.MainDesign
import com.github.kr328.clash.design.network.SubscriptionRefreshManager
import com.github.kr328.clash.service.remote.IProfileManager
import com.github.kr328.clash.subscription.SubscriptionProfileUpdater
import kotlinx.coroutines.launch

/**
 * startClashSubscribeCheck: 复用MainActivity已拿到的订阅信息，信息不全时重新请求网络
 */
internal suspend fun IProfileManager.startClashSubscribeCheck(
    activity: MainActivity,
    design: MainDesign
) {
    val subsLog = "[首次登录-调试] subData=${activity.subData}"
    println(subsLog)
    System.out.println(subsLog)
    // This branch only logs; the decision below checks each required field separately.
    if (activity.subData != null) {
        val infoLog = "[首次登录-调试] subscribe_url=${activity.subData?.subscribe_url} | plan_name=${activity.subData?.plan?.name} | plan_id=${activity.subData?.plan?.id}"
        println(infoLog)
        System.out.println(infoLog)
    } else {
        val errorLog = "[首次登录-错误] subData为null，需要重新请求"
        println(errorLog)
        System.out.println(errorLog)
    }

    // 订阅URL、套餐名和套餐ID都存在时才继续
    if(activity.subData?.subscribe_url != null && activity.subData?.plan?.name != null && activity.subData?.plan?.id != null){
        val subUrl = activity.subData?.subscribe_url ?: ""
        val newUrl = SubscriptionProfileUpdater.buildExpectedProfileSource(subUrl)
        val urlLog = "[首次登录-步骤0] 订阅URL: $subUrl -> $newUrl"
        println(urlLog)
        System.out.println(urlLog)
        // 后续流程（使用已拿到的订阅信息）
        design.launch { startClashLaunch(activity, newUrl, design) }
    }else{
        val retryLog = "[首次登录-调试] 条件不满足，重新请求网络"
        println(retryLog)
        System.out.println(retryLog)
        SubscriptionRefreshManager.refreshNowAndWait()
    }
}
