/*
 * Keeps the current user info and subscription data in shared mutable fields, both null until
 * assigned.
 */
package com.github.kr328.clash.design.network

import com.github.kr328.clash.network.SubscribeData
import com.github.kr328.clash.network.UserInfoData

/**
 * Global Object
 */
object APIGlobalObject {
    var userInfoData : UserInfoData? = null
    var subData : SubscribeData? = null
}
