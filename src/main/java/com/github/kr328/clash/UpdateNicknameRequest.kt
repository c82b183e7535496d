/*
 * Sends a new nickname to the user-profile update endpoint, authenticated with the stored login
 * data.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.PublicResponse
import com.github.kr328.clash.network.UpdateUserProfileRequest

import retrofit2.Response

suspend fun updateNicknameRequest(service: ApiService, nickname: String): Response<PublicResponse> {
    // Non-2xx statuses come back in the Response rather than as exceptions.
    return service.updateUserProfile(
        PreferenceManager.loginauthData,
        UpdateUserProfileRequest(nickname)
    )
}
