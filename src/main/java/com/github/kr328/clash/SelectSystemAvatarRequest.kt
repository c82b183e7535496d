/*
 * Asks the API to switch the user's avatar to a built-in type, authenticated with login data
 * stored in PreferenceManager.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.PublicResponse
import com.github.kr328.clash.network.SelectAvatarRequest

import retrofit2.Response

suspend fun selectSystemAvatarRequest(service: ApiService, avatarType: String): Response<PublicResponse> {
    // Returns the raw Retrofit response without checking its status.
    return service.selectSystemAvatar(
        PreferenceManager.loginauthData,
        SelectAvatarRequest(avatarType)
    )
}
